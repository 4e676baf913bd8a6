/*
 * Two-valued XML enumeration whose wire values are mixed case while the constant names are upper
 * case.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/** Constant names equal the platform RateType names (valueOf(rateType.toString())). */
@XmlType(name = "PriceDataPriceType")
@XmlEnum
public enum PriceDataPriceType {
	@XmlEnumValue("Published") PUBLISHED("Published"),
	@XmlEnumValue("Private") PRIVATE("Private");

	private final String value;

	PriceDataPriceType(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}

	/**
	 * Matches the wire value exactly. fromValue("Published") gives PUBLISHED, but
	 * valueOf("Published") would throw. Null or unknown input raises IllegalArgumentException.
	 */
	public static PriceDataPriceType fromValue(String value) {
		for (PriceDataPriceType c : values()) {
			if (c.value.equals(value)) {
				return c;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
