/*
 * Pricing of one itinerary: the total fare, the per-fare info and the validating airline
 * attribute. All three are read-only and null when absent.
 */
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes ItinTotalFare before FareInfos; its entries must match the field names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"itinTotalFare", "fareInfos"})
public class AirItineraryPricingInfo {

	@XmlElement(name = "ItinTotalFare")
	protected ItinTotalFare itinTotalFare;
	@XmlElement(name = "FareInfos")
	protected ArrayOfFareInfo fareInfos;
	@XmlAttribute(name = "ValidatingAirlineCode")
	protected String validatingAirlineCode;

	public ItinTotalFare getItinTotalFare() {
		return itinTotalFare;
	}

	public ArrayOfFareInfo getFareInfos() {
		return fareInfos;
	}

	public String getValidatingAirlineCode() {
		return validatingAirlineCode;
	}
}
