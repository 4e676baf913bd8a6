/*
 * XML enumeration of card codes. For each constant, the name, the @XmlEnumValue and the stored
 * value are the same two-letter string, so valueOf and fromValue accept identical input.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/** Constant names are the codes in mappings/cardTypes.xml (valueOf). */
@XmlType(name = "PaymentCardCardCode")
@XmlEnum
public enum PaymentCardCardCode {
	@XmlEnumValue("AX") AX("AX"),
	@XmlEnumValue("CA") CA("CA"),
	@XmlEnumValue("DC") DC("DC"),
	@XmlEnumValue("VI") VI("VI");

	private final String value;

	PaymentCardCardCode(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}

	/**
	 * Does a linear, case-sensitive scan of values(). A null or unknown code ends in
	 * IllegalArgumentException.
	 */
	public static PaymentCardCardCode fromValue(String value) {
		for (PaymentCardCardCode c : values()) {
			if (c.value.equals(value)) {
				return c;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
