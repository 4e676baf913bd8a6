/** Platform model, namespace http://www.dortanex.com/transit/2012a/metadata. */
@XmlSchema(namespace = "http://www.dortanex.com/transit/2012a/metadata", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2012a.metadata;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
