/*
 * Used both in request FlightSegments, where only Code can be set, and in the reply's Air content,
 * where the element text can also be read.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/** Airline code (attribute) and name (text). */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MarketingAirline")
public class MarketingAirline {
	@XmlAttribute(name = "Code")
	protected String code;
	@XmlValue
	protected String value;

	public String getCode() { return code; }
	public void setCode(String value) { this.code = value; }
	public String getValue() { return value; }
}
