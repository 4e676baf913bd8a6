/*
 * Read-only holder for an itinerary's price breakdown, filled by JAXB field access from the
 * BaseFare, Taxes and TotalFare child elements; each getter returns null when its element was
 * absent from the reply.
 */
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the marshaled element order and must name every element-mapped field, so a new
 * element field has to be added here too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"baseFare", "taxes", "totalFare"})
public class ItinTotalFare {

	@XmlElement(name = "BaseFare")
	protected Fare baseFare;
	@XmlElement(name = "Taxes")
	protected ArrayOfTax taxes;
	@XmlElement(name = "TotalFare")
	protected Fare totalFare;

	public Fare getBaseFare() {
		return baseFare;
	}

	public ArrayOfTax getTaxes() {
		return taxes;
	}

	public Fare getTotalFare() {
		return totalFare;
	}
}
