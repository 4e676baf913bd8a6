/*
 * Wraps one text value; unlike most bindings here it also has a setter, so request code can build
 * Name entries for the list that Provider exposes.
 */
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Provider/Name: the provider's name as text content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Name {

	@XmlValue
	protected String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
