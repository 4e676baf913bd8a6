/*
 * Lists the passenger types and counts of a search request, one PassengerTypeQuantity element
 * each.
 */
package com.dornefen.wslowfare;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class AirTravelerAvail {

	@XmlElement(name = "PassengerTypeQuantity")
	protected List<PassengerTypeQuantity> passengerTypeQuantity;

	/**
	 * Created lazily; callers add to the returned list, which is the one that gets marshalled.
	 */
	public List<PassengerTypeQuantity> getPassengerTypeQuantity() {
		if (passengerTypeQuantity == null) {
			passengerTypeQuantity = new ArrayList<PassengerTypeQuantity>();
		}
		return passengerTypeQuantity;
	}
}
