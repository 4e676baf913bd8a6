/*
 * Read-only reply, so callers check getErrors and getSuccess before using getTravelItinerary,
 * since each is null when its element is missing. An empty Success element unmarshals to an empty
 * string rather than null, so test it for null, not for content.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Booking reply: Success with the itinerary, or Errors. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OTATravelItineraryRS")
public class OTATravelItineraryRS {
	@XmlElement(name = "Success")
	protected String success;
	@XmlElement(name = "TravelItinerary")
	protected TravelItinerary travelItinerary;
	@XmlElement(name = "Errors")
	protected Errors errors;

	public String getSuccess() { return success; }
	public TravelItinerary getTravelItinerary() { return travelItinerary; }
	public Errors getErrors() { return errors; }
}
