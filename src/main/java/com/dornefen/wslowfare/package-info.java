/**
 * JAXB types and service endpoint interface of the DorneFen low fare search service (wsLowFare).
 */
@XmlSchema(namespace = "http://dornefen.com/wsLowFare", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
