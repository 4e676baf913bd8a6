/*
 * Holds the three request parts that POSFactory.buildPOS builds from one credential: the point of
 * sale, the price request information and the travel preferences. It is a mutable holder with no
 * logic, so any part may be null until it is set.
 */
package com.dortanex.supplier.adapter.dornefen.pos.lowFarePlus;

import com.dornefen.wslowfareplus.POS;
import com.dornefen.wslowfareplus.PriceRequestInformation;
import com.dornefen.wslowfareplus.TravelPreferences;

public class CredentialResponse {

	/**
	 * The fields are package-private, so code in this package can read or assign them without the
	 * accessors.
	 */
	PriceRequestInformation priceRequestInformation;
	POS pos;
	TravelPreferences travelPreferences;
	
	
	public PriceRequestInformation getPriceRequestInformation() {
		return priceRequestInformation;
	}
	public void setPriceRequestInformation(
			PriceRequestInformation priceRequestInformation) {
		this.priceRequestInformation = priceRequestInformation;
	}
	public POS getPos() {
		return pos;
	}
	public void setPos(POS pos) {
		this.pos = pos;
	}
	public TravelPreferences getTravelPreferences() {
		return travelPreferences;
	}
	public void setTravelPreferences(TravelPreferences travelPreferences) {
		this.travelPreferences = travelPreferences;
	}
	
	
	
	
}
