/*
 * Requested departure date as element text, with WindowBefore and WindowAfter attributes; all
 * three are strings set by the caller and written out unchanged.
 */
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * Requested departure (xs:date or xs:dateTime text) with windows in whole hours.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DepartureDateTime {

	/**
	 * XmlValue makes this field the element's text, so the class can carry attributes but no child
	 * elements.
	 */
	@XmlValue
	protected String value;
	@XmlAttribute(name = "WindowBefore")
	protected String windowBefore;
	@XmlAttribute(name = "WindowAfter")
	protected String windowAfter;

	public void setValue(String value) {
		this.value = value;
	}

	public void setWindowBefore(String value) {
		this.windowBefore = value;
	}

	public void setWindowAfter(String value) {
		this.windowAfter = value;
	}
}
