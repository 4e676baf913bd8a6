/** Platform model, namespace http://www.dortanex.com/transit/2008a/time. */
@XmlSchema(namespace = "http://www.dortanex.com/transit/2008a/time", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.time;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
