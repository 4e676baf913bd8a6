/*
 * Read-only reply error; getCode and getValue return the Code attribute and the message text, each
 * null when absent.
 */
package com.dornefen.wslowfareplus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * Errors/Error: Code attribute, message as text content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Error {

	@XmlValue
	protected String value;
	@XmlAttribute(name = "Code")
	protected String code;

	public String getValue() {
		return value;
	}

	public String getCode() {
		return code;
	}
}
