/** Platform model, namespace http://www.dortanex.com/transit/2008a/booking/service. */
@XmlSchema(namespace = "http://www.dortanex.com/transit/2008a/booking/service", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.booking.service;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
