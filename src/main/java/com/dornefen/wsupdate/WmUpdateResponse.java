/*
 * Root element wmUpdateResponse of the reply, wrapping one OTA_TravelItineraryRS; the port type's
 * ResponseWrapper names this class, so JAX-WS unwraps it and returns only the inner reply.
 */
package com.dornefen.wsupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response wrapper element wmUpdateResponse, the SOAP body content of the reply.
 */
@XmlRootElement(name = "wmUpdateResponse")
@XmlAccessorType(XmlAccessType.FIELD)
public class WmUpdateResponse {

	@XmlElement(name = "OTA_TravelItineraryRS")
	protected OTATravelItineraryRS otaTravelItineraryRS;

	/**
	 * Null when the reply body lacks an OTA_TravelItineraryRS element.
	 */
	public OTATravelItineraryRS getOTATravelItineraryRS() {
		return otaTravelItineraryRS;
	}

	public void setOTATravelItineraryRS(OTATravelItineraryRS value) {
		otaTravelItineraryRS = value;
	}
}
