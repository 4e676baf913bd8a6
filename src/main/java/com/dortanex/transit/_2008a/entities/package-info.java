/** Platform model, namespace http://www.dortanex.com/transit/2008a/entities. */
@XmlSchema(namespace = "http://www.dortanex.com/transit/2008a/entities", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dortanex.transit._2008a.entities;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
