/*
 * Single cancel type constant whose XML text Commit is also kept in a field for value and
 * fromValue.
 */
package com.dornefen.wspnrcancel;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum OTACancelRQCancelType {

	@XmlEnumValue("Commit")
	COMMIT("Commit");

	private final String value;

	OTACancelRQCancelType(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}

	public static OTACancelRQCancelType fromValue(String v) {
		// Exact match only: fromValue("Commit") returns COMMIT; any other text, including null,
		// reaches the IllegalArgumentException.
		for (OTACancelRQCancelType c : values()) {
			if (c.value.equals(v)) return c;
		}
		throw new IllegalArgumentException(v);
	}
}
