/*
 * Search preferences of a request: vendor, flight type and cabin preferences, each a repeatable
 * element filled through a lazily created live list. They marshal in propOrder sequence, with all
 * vendor entries before flight type entries before cabin entries.
 */
package com.dornefen.wslowfare;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"vendorPref", "flightTypePref", "cabinPref"})
public class TravelPreferences {

	@XmlElement(name = "VendorPref")
	protected List<VendorPref> vendorPref;
	@XmlElement(name = "FlightTypePref")
	protected List<FlightTypePref> flightTypePref;
	@XmlElement(name = "CabinPref")
	protected List<CabinPref> cabinPref;

	// Each of the three getters creates its list on first call and returns the same instance
	// afterwards; an empty list writes no elements.
	public List<VendorPref> getVendorPref() {
		if (vendorPref == null) {
			vendorPref = new ArrayList<VendorPref>();
		}
		return vendorPref;
	}

	public List<FlightTypePref> getFlightTypePref() {
		if (flightTypePref == null) {
			flightTypePref = new ArrayList<FlightTypePref>();
		}
		return flightTypePref;
	}

	public List<CabinPref> getCabinPref() {
		if (cabinPref == null) {
			cabinPref = new ArrayList<CabinPref>();
		}
		return cabinPref;
	}
}
