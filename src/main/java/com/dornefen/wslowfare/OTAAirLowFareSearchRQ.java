/*
 * Root of the search request, handed to the wmLowFare service call. The caller fills POS, travel
 * preferences and traveler summary through setters and adds legs to the origin-destination list.
 * When marshaled, the fields are written in propOrder sequence, whatever order they were set in.
 */
package com.dornefen.wslowfare;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"pos", "originDestinationInformation", "travelPreferences", "travelerInfoSummary"})
public class OTAAirLowFareSearchRQ {

	@XmlElement(name = "POS")
	protected POS pos;
	@XmlElement(name = "OriginDestinationInformation")
	protected List<OriginDestinationInformation> originDestinationInformation;
	@XmlElement(name = "TravelPreferences")
	protected TravelPreferences travelPreferences;
	@XmlElement(name = "TravelerInfoSummary")
	protected TravelerInfoSummary travelerInfoSummary;

	public void setPOS(POS value) {
		this.pos = value;
	}

	// Creates the list on first call and returns that same live list, so legs are added with
	// getOriginDestinationInformation().add(...); there is no setter, and an empty list marshals
	// no OriginDestinationInformation elements.
	public List<OriginDestinationInformation> getOriginDestinationInformation() {
		if (originDestinationInformation == null) {
			originDestinationInformation = new ArrayList<OriginDestinationInformation>();
		}
		return originDestinationInformation;
	}

	public void setTravelPreferences(TravelPreferences value) {
		this.travelPreferences = value;
	}

	public void setTravelerInfoSummary(TravelerInfoSummary value) {
		this.travelerInfoSummary = value;
	}
}
