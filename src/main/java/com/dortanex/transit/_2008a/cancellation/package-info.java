/** Platform model, namespace http://www.dortanex.com/transit/2008a/cancellation. */
@XmlSchema(namespace = "http://www.dortanex.com/transit/2008a/cancellation", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.cancellation;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
