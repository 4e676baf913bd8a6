/** Platform model, namespace http://www.dortanex.com/transit/2008a/bookingcredentialmanager. */
@XmlSchema(namespace = "http://www.dortanex.com/transit/2008a/bookingcredentialmanager", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.bookingcredentialmanager;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
