/** Platform model, namespace http://www.dortanex.com/transit/2008a/suppliers/credentials. */
@XmlSchema(namespace = "http://www.dortanex.com/transit/2008a/suppliers/credentials", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.suppliers.credentials;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
