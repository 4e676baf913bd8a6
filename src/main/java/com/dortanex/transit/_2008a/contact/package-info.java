/** Platform model, namespace http://www.dortanex.com/transit/2008a/contact. */
@XmlSchema(namespace = "http://www.dortanex.com/transit/2008a/contact", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.contact;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
