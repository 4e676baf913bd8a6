/*
 * Air booking part of the request, with the itinerary, traveller data and ticketing as child
 * elements. Only TravelerInfo has a getter, so code that builds the request can fetch it back and
 * change it after setting it.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OTAAirBookRQ")
public class OTAAirBookRQ {
	@XmlElement(name = "AirItinerary")
	protected AirItinerary airItinerary;
	@XmlElement(name = "TravelerInfo")
	protected TravelerInfo travelerInfo;
	@XmlElement(name = "Ticketing")
	protected Ticketing ticketing;

	public void setAirItinerary(AirItinerary value) { this.airItinerary = value; }
	public TravelerInfo getTravelerInfo() { return travelerInfo; }
	public void setTravelerInfo(TravelerInfo value) { this.travelerInfo = value; }
	public void setTicketing(Ticketing value) { this.ticketing = value; }
}
