/*
 * Reply container with two independent lists, Item and ItemPricing, which JAXB fills as the
 * elements appear.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReservationItems")
public class ReservationItems {
	@XmlElement(name = "Item")
	protected List<Item> item;
	@XmlElement(name = "ItemPricing")
	protected List<ItemPricing> itemPricing;

	/**
	 * Both getters return an empty list rather than null when the reply had no elements of that
	 * kind. Each list is created once and then reused.
	 */
	public List<Item> getItem() {
		if (item == null) {
			item = new ArrayList<>();
		}
		return item;
	}
	public List<ItemPricing> getItemPricing() {
		if (itemPricing == null) {
			itemPricing = new ArrayList<>();
		}
		return itemPricing;
	}
}
