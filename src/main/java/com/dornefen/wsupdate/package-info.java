/**
 * Client classes of DorneFen's PNR update service (OTA_UpdateRQ / OTA_TravelItineraryRS), called
 * over plain HTTP by proxy/WsUpdateSoapProxy.
 */
@XmlSchema(namespace = "http://dornefen.com/wsUpdate", elementFormDefault = XmlNsForm.QUALIFIED)
package com.dornefen.wsupdate;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
