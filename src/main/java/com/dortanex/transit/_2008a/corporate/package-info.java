/** Platform model, namespace http://www.dortanex.com/transit/2008a/corporate. */
@XmlSchema(namespace = "http://www.dortanex.com/transit/2008a/corporate", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.corporate;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
