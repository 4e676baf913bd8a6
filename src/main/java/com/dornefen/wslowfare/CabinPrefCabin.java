package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

/**
 * CabinPref/@Cabin (OTA CabinType); fromValue takes the platform's industry seat class value.
 */
@XmlEnum
public enum CabinPrefCabin {

	@XmlEnumValue("First")
	FIRST("First"),
	@XmlEnumValue("Business")
	BUSINESS("Business"),
	@XmlEnumValue("PremiumEconomy")
	PREMIUM_ECONOMY("PremiumEconomy"),
	@XmlEnumValue("Economy")
	ECONOMY("Economy");

	private final String value;

	CabinPrefCabin(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}

	/**
	 * @throws IllegalArgumentException for a value that is not one of the XML values
	 */
	public static CabinPrefCabin fromValue(String value) {
		for (CabinPrefCabin c : values()) {
			if (c.value.equals(value)) {
				return c;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
