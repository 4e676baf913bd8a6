/** Platform model, namespace http://www.dortanex.com/transit/2008a/location. */
@XmlSchema(namespace = "http://www.dortanex.com/transit/2008a/location", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.location;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
