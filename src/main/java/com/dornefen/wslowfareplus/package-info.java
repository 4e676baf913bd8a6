/**
 * JAXB types and service endpoint interface of the DorneFen low fare plus search service (wsLowFarePlus).
 */
@XmlSchema(namespace = "http://dornefen.com/wsLowFarePlus", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dornefen.wslowfareplus;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
