/*
 * Totals of a priced itinerary: base and total as FareRS amounts plus a TaxesRS block, each null
 * when the reply omits that element.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItinTotalFareRS")
public class ItinTotalFareRS {
	@XmlElement(name = "BaseFare")
	protected FareRS baseFare;
	@XmlElement(name = "TotalFare")
	protected FareRS totalFare;
	@XmlElement(name = "Taxes")
	protected TaxesRS taxes;

	public FareRS getBaseFare() { return baseFare; }
	public FareRS getTotalFare() { return totalFare; }
	public TaxesRS getTaxes() { return taxes; }
}
