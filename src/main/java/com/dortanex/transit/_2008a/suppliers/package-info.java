/** Platform model, namespace http://www.dortanex.com/transit/2008a/suppliers. */
@XmlSchema(namespace = "http://www.dortanex.com/transit/2008a/suppliers", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.suppliers;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
