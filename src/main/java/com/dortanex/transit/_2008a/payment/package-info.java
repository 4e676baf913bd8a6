/** Platform model, namespace http://www.dortanex.com/transit/2008a/payment. */
@XmlSchema(namespace = "http://www.dortanex.com/transit/2008a/payment", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.payment;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
