/*
 * Maps one Error element; its text is read and written through value.
 */
package com.dornefen.wspnrcancel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlValue;

/**
 * An error whose text is the message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Error {

	/**
	 * XmlValue means the class can take attributes but no child elements.
	 */
	@XmlValue
	protected String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
