/** Platform model, namespace http://www.dortanex.com/transit/2008a/booking. */
@XmlSchema(namespace = "http://www.dortanex.com/transit/2008a/booking", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.booking;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
