/** Platform model, namespace http://www.dortanex.com/transit/2008a/flight. */
@XmlSchema(namespace = "http://www.dortanex.com/transit/2008a/flight", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.flight;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
