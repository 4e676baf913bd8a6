/*
 * Builds the low fare search request body: point of sale, origin-destination legs, traveler
 * summary and faring preferences, written in that element order by the propOrder. Callers fill it
 * through setters and the live leg list, then pass it to wmLowFarePlus or set it on WmLowFarePlus.
 */
package com.dornefen.wslowfareplus;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"pos", "originDestinationInformation", "travelerInfoSummary", "faringPreferences"})
public class OTAAirLowFareSearchPlusRQ {

	@XmlElement(name = "POS")
	protected POS pos;
	@XmlElement(name = "OriginDestinationInformation")
	protected List<OriginDestinationInformation> originDestinationInformation;
	@XmlElement(name = "TravelerInfoSummary")
	protected TravelerInfoSummary travelerInfoSummary;
	@XmlElement(name = "FaringPreferences")
	protected FaringPreferences faringPreferences;

	public void setPOS(POS value) {
		this.pos = value;
	}

	// Lazily creates the list and returns it live; each added entry becomes one
	// OriginDestinationInformation element in list order, and an empty list writes none.
	public List<OriginDestinationInformation> getOriginDestinationInformation() {
		if (originDestinationInformation == null) {
			originDestinationInformation = new ArrayList<OriginDestinationInformation>();
		}
		return originDestinationInformation;
	}

	public void setTravelerInfoSummary(TravelerInfoSummary value) {
		this.travelerInfoSummary = value;
	}

	public void setFaringPreferences(FaringPreferences value) {
		this.faringPreferences = value;
	}
}
