/*
 * Traveler part of a request: seats requested as repeated integer elements, passenger groups as
 * AirTravelerAvail entries, and one PriceRequestInformation element set directly.
 */
package com.dornefen.wslowfare;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"seatsRequested", "airTravelerAvail", "priceRequestInformation"})
public class TravelerInfoSummary {

	// Each Integer in the list becomes one SeatsRequested element holding that number; for
	// example, adding 2 writes a SeatsRequested element with text 2.
	@XmlElement(name = "SeatsRequested")
	protected List<Integer> seatsRequested;
	@XmlElement(name = "AirTravelerAvail")
	protected List<AirTravelerAvail> airTravelerAvail;
	@XmlElement(name = "PriceRequestInformation")
	protected PriceRequestInformation priceRequestInformation;

	// Created on first call and returned live, so callers add to it; none of the lists has a
	// setter.
	public List<Integer> getSeatsRequested() {
		if (seatsRequested == null) {
			seatsRequested = new ArrayList<Integer>();
		}
		return seatsRequested;
	}

	public List<AirTravelerAvail> getAirTravelerAvail() {
		if (airTravelerAvail == null) {
			airTravelerAvail = new ArrayList<AirTravelerAvail>();
		}
		return airTravelerAvail;
	}

	public void setPriceRequestInformation(PriceRequestInformation value) {
		this.priceRequestInformation = value;
	}
}
