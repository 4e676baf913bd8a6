/** Platform model, namespace http://www.dortanex.com/transit/2008a. */
@XmlSchema(namespace = "http://www.dortanex.com/transit/2008a", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
