/*
 * Maps the three pricing source strings to constants and back: value() gives the XML string, and
 * fromValue looks a constant up from it.
 */
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

/**
 * PriceRequestInformation/@PricingSource (OTA PricingSourceType).
 */
@XmlEnum
public enum PriceRequestInformationPricingSource {

	@XmlEnumValue("Published")
	PUBLISHED("Published"),
	@XmlEnumValue("Private")
	PRIVATE("Private"),
	@XmlEnumValue("Both")
	BOTH("Both");

	private final String value;

	PriceRequestInformationPricingSource(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}

	/**
	 * @throws IllegalArgumentException for a value that is not one of the XML values
	 */
	public static PriceRequestInformationPricingSource fromValue(String value) {
		// Linear scan using case-sensitive equals: fromValue("Both") returns BOTH, while "both" or
		// null matches no constant and reaches the throw.
		for (PriceRequestInformationPricingSource c : values()) {
			if (c.value.equals(value)) {
				return c;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
