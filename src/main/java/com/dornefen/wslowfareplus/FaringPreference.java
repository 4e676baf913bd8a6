/*
 * Request binding that groups passengers, travel preferences and price request information under
 * one element, with MaxResponses and PseudoCityCode as attributes. It is filled only through
 * setters and the lazily created passenger list.
 */
package com.dornefen.wslowfareplus;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One pricing request: passengers, preferences and price information for a pseudo city.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"airTravelerAvail", "travelPreferences", "priceRequestInformation"})
public class FaringPreference {

	// The wire order follows propOrder: all AirTravelerAvail entries first, then
	// TravelPreferences, then PriceRequestInformation; the two attributes are not listed there.
	@XmlElement(name = "AirTravelerAvail")
	protected List<AirTravelerAvail> airTravelerAvail;
	@XmlElement(name = "TravelPreferences")
	protected TravelPreferences travelPreferences;
	@XmlElement(name = "PriceRequestInformation")
	protected PriceRequestInformation priceRequestInformation;
	// Boxed Integer, so null omits MaxResponses rather than writing 0.
	@XmlAttribute(name = "MaxResponses")
	protected Integer maxResponses;
	@XmlAttribute(name = "PseudoCityCode")
	protected String pseudoCityCode;

	// Created on first call and returned live; passenger groups are added to it because there is
	// no setter, and an empty list writes no AirTravelerAvail element.
	public List<AirTravelerAvail> getAirTravelerAvail() {
		if (airTravelerAvail == null) {
			airTravelerAvail = new ArrayList<AirTravelerAvail>();
		}
		return airTravelerAvail;
	}

	public void setTravelPreferences(TravelPreferences value) {
		this.travelPreferences = value;
	}

	public void setPriceRequestInformation(PriceRequestInformation value) {
		this.priceRequestInformation = value;
	}

	public void setMaxResponses(Integer value) {
		this.maxResponses = value;
	}

	public void setPseudoCityCode(String value) {
		this.pseudoCityCode = value;
	}
}
