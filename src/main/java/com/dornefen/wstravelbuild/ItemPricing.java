/*
 * Pricing of a group of reply items, identified by its own RPH. To use getItemRPHList, split it on
 * spaces: for example, "1 2" gives the two tokens 1 and 2. Each getter returns null when the reply
 * omits that part.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Priced group of items; ItemRPHList is space-separated. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemPricing")
public class ItemPricing {
	@XmlElement(name = "AirFareInfo")
	protected AirFareInfo airFareInfo;
	@XmlAttribute(name = "RPH")
	protected String rph;
	@XmlAttribute(name = "ItemRPHList")
	protected String itemRPHList;

	public AirFareInfo getAirFareInfo() { return airFareInfo; }
	public String getRPH() { return rph; }
	public String getItemRPHList() { return itemRPHList; }
}
