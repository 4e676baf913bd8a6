/*
 * Container for the priced results of a reply; getPricedItinerary returns an empty list rather
 * than null when the reply held no PricedItinerary element.
 */
package com.dornefen.wslowfareplus;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfPricedItinerary {

	@XmlElement(name = "PricedItinerary")
	protected List<PricedItinerary> pricedItinerary;

	public List<PricedItinerary> getPricedItinerary() {
		if (pricedItinerary == null) {
			pricedItinerary = new ArrayList<PricedItinerary>();
		}
		return pricedItinerary;
	}
}
