/*
 * JAXB enum for the Operation attribute of Element; its single constant INSERT marshals as the
 * text insert.
 */
package com.dornefen.wsupdate;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum ElementOperation {

	@XmlEnumValue("insert")
	INSERT("insert");

	private final String value;

	ElementOperation(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}

	/**
	 * Compares v exactly against each constant's text; any other value, null included, ends in
	 * IllegalArgumentException.
	 */
	public static ElementOperation fromValue(String v) {
		for (ElementOperation c : values()) {
			if (c.value.equals(v)) return c;
		}
		throw new IllegalArgumentException(v);
	}
}
