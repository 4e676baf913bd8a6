/*
 * Departure point of a segment, carried as the LocationCode attribute; used in FlightSegment for
 * requests and inside Air's content for replies.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DepartureAirport")
public class DepartureAirport {
	@XmlAttribute(name = "LocationCode")
	protected String locationCode;

	public String getLocationCode() { return locationCode; }
	public void setLocationCode(String value) { this.locationCode = value; }
}
