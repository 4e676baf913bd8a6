/*
 * One search result pairing the itinerary's routing with its pricing, read in AirItinerary,
 * AirItineraryPricingInfo order.
 */
package com.dornefen.wslowfareplus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"airItinerary", "airItineraryPricingInfo"})
public class PricedItinerary {

	@XmlElement(name = "AirItinerary")
	protected AirItinerary airItinerary;
	// Null if the reply omits pricing for this itinerary, so callers check before reading fares.
	@XmlElement(name = "AirItineraryPricingInfo")
	protected AirItineraryPricingInfo airItineraryPricingInfo;

	public AirItinerary getAirItinerary() {
		return airItinerary;
	}

	public AirItineraryPricingInfo getAirItineraryPricingInfo() {
		return airItineraryPricingInfo;
	}
}
