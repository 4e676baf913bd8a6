/*
 * Two-valued XML enumeration with mixed-case wire values and upper-case constant names.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/** Constant names equal the platform Gender names (valueOf(gender.toString())). */
@XmlType(name = "TravelerGender")
@XmlEnum
public enum TravelerGender {
	@XmlEnumValue("Male") MALE("Male"),
	@XmlEnumValue("Female") FEMALE("Female");

	private final String value;

	TravelerGender(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}

	/**
	 * Exact, case-sensitive match on the wire value. fromValue("Female") gives FEMALE, while
	 * fromValue("FEMALE") throws IllegalArgumentException.
	 */
	public static TravelerGender fromValue(String value) {
		for (TravelerGender c : values()) {
			if (c.value.equals(value)) {
				return c;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
