/*
 * Reply itinerary holding a reference block and an info block. Each is read through a getter that
 * returns null when the element was absent from the reply.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TravelItinerary")
public class TravelItinerary {
	@XmlElement(name = "ItineraryRef")
	protected ItineraryRef itineraryRef;
	@XmlElement(name = "ItineraryInfo")
	protected ItineraryInfo itineraryInfo;

	public ItineraryRef getItineraryRef() { return itineraryRef; }
	public ItineraryInfo getItineraryInfo() { return itineraryInfo; }
}
