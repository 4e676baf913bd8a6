/*
 * Standard cabin classes with capitalised XML values; a carrier's own class codes go in SeatClass
 * instead.
 */
package com.dortanex.transit._2008a.flight;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "IndustrySeatClass")
@XmlEnum
public enum IndustrySeatClass {
	@XmlEnumValue("First")
	FIRST("First"),
	@XmlEnumValue("Business")
	BUSINESS("Business"),
	@XmlEnumValue("Economy")
	ECONOMY("Economy");

	private final String value;

	IndustrySeatClass(String value) {
		this.value = value;
	}

	/** The XML value, e.g. "First". */
	public String value() {
		return value;
	}

	/**
	 * Matches the exact XML text, so an unknown value, a value in different case, or null throws
	 * IllegalArgumentException.
	 */
	public static IndustrySeatClass fromValue(String value) {
		for (IndustrySeatClass c : values()) {
			if (c.value.equals(value)) {
				return c;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
