/** Platform model, namespace http://www.dortanex.com/transit/2008a/persistence. */
@XmlSchema(namespace = "http://www.dortanex.com/transit/2008a/persistence", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.persistence;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
