/*
 * Lists the FareInfo entries of an itinerary's pricing, one per FareInfo element, in reply order.
 */
package com.dornefen.wslowfare;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfFareInfo {

	@XmlElement(name = "FareInfo")
	protected List<FareInfo> fareInfo;

	/**
	 * Creates an empty list on first call, so iteration needs no null check.
	 */
	public List<FareInfo> getFareInfo() {
		if (fareInfo == null) {
			fareInfo = new ArrayList<FareInfo>();
		}
		return fareInfo;
	}
}
