/*
 * Flight type preference of a search request, written as the FlightType attribute from the enum
 * value; set-only and omitted when null.
 */
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class FlightTypePref {

	@XmlAttribute(name = "FlightType")
	protected FlightTypePrefFlightType flightType;

	public void setFlightType(FlightTypePrefFlightType value) {
		this.flightType = value;
	}
}
