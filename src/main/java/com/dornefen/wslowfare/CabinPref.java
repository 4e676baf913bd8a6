/*
 * Cabin preference of a search request; the enum is written as its XmlEnumValue text, for example
 * PREMIUM_ECONOMY as PremiumEconomy.
 */
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class CabinPref {

	@XmlAttribute(name = "Cabin")
	protected CabinPrefCabin cabin;

	public void setCabin(CabinPrefCabin value) {
		this.cabin = value;
	}
}
