/*
 * One special service request. Airline and free text are child elements, while the SSR code and
 * the traveller and flight references are attributes.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpecialServiceRequest")
public class SpecialServiceRequest {
	@XmlElement(name = "Airline")
	protected Airline airline;
	@XmlElement(name = "Text")
	protected String text;
	@XmlAttribute(name = "SSRCode")
	protected String ssrCode;
	/**
	 * Stored and written as one unparsed string. This class does not split, count or check the
	 * references.
	 */
	@XmlAttribute(name = "TravelerRefNumberRPHList")
	protected String travelerRefNumberRPHList;
	@XmlAttribute(name = "FlightRefNumberRPHList")
	protected String flightRefNumberRPHList;

	/**
	 * Set-only. JAXB reads the fields directly when writing, so no getters are needed for output.
	 */
	public void setAirline(Airline value) { this.airline = value; }
	public void setText(String value) { this.text = value; }
	public void setSSRCode(String value) { this.ssrCode = value; }
	public void setTravelerRefNumberRPHList(String value) { this.travelerRefNumberRPHList = value; }
	public void setFlightRefNumberRPHList(String value) { this.flightRefNumberRPHList = value; }
}
