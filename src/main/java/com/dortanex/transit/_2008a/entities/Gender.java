/*
 * Gender whose XML values are in mixed case and are mapped to and from the constants.
 */
package com.dortanex.transit._2008a.entities;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "Gender")
@XmlEnum
public enum Gender {
	@XmlEnumValue("Male")
	MALE("Male"),
	@XmlEnumValue("Female")
	FEMALE("Female");

	private final String value;

	Gender(String value) {
		this.value = value;
	}

	/** The XML value, e.g. "Male". */
	public String value() {
		return value;
	}

	/**
	 * Needs an exact, case-sensitive match: "male" or null throws IllegalArgumentException rather
	 * than returning null.
	 */
	public static Gender fromValue(String value) {
		for (Gender c : values()) {
			if (c.value.equals(value)) {
				return c;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
