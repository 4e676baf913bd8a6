/*
 * Free-text service information with an optional Airline child; Text is a child element, not an
 * attribute, and both are omitted when null.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OtherServiceInformation")
public class OtherServiceInformation {
	@XmlElement(name = "Airline")
	protected Airline airline;
	@XmlElement(name = "Text")
	protected String text;

	public void setAirline(Airline value) { this.airline = value; }
	public String getText() { return text; }
	public void setText(String value) { this.text = value; }
}
