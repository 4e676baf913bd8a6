/*
 * Read-only airport reference whose only data is the LocationCode attribute; getLocationCode
 * returns null if the reply omits it.
 */
package com.dornefen.wslowfareplus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * FlightSegment/DepartureAirport and ArrivalAirport.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Airport {

	@XmlAttribute(name = "LocationCode")
	protected String locationCode;

	public String getLocationCode() {
		return locationCode;
	}
}
