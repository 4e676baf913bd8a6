/** Platform model, namespace http://www.dortanex.com/transit/2008a/availability. */
@XmlSchema(namespace = "http://www.dortanex.com/transit/2008a/availability", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.availability;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
