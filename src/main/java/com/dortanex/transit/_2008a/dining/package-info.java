/** Platform model, namespace http://www.dortanex.com/transit/2008a/dining. */
@XmlSchema(namespace = "http://www.dortanex.com/transit/2008a/dining", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.dining;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
