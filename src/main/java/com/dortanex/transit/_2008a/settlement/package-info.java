/** Platform model, namespace http://www.dortanex.com/transit/2008a/settlement. */
@XmlSchema(namespace = "http://www.dortanex.com/transit/2008a/settlement", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.settlement;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
