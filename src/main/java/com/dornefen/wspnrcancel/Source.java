/*
 * Request origin inside the cancel POS: RequestorID and BookingChannel children and six code
 * attributes, all set through setters with no getters.
 */
package com.dornefen.wspnrcancel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Source {

	/**
	 * Without a propOrder, the order of these two child elements is not fixed by an annotation
	 * here, unlike the search request's Source.
	 */
	@XmlElement(name = "RequestorID")
	protected RequestorID requestorID;
	@XmlElement(name = "BookingChannel")
	protected BookingChannel bookingChannel;
	@XmlAttribute(name = "AgentSine")
	protected String agentSine;
	/**
	 * Each attribute is a plain string passed through unchecked; a null value leaves the attribute
	 * out of the written XML.
	 */
	@XmlAttribute(name = "PseudoCityCode")
	protected String pseudoCityCode;
	@XmlAttribute(name = "ISOCountry")
	protected String isoCountry;
	@XmlAttribute(name = "ISOCurrency")
	protected String isoCurrency;
	@XmlAttribute(name = "AirlineVendorID")
	protected String airlineVendorID;
	@XmlAttribute(name = "AirportCode")
	protected String airportCode;

	public void setRequestorID(RequestorID value) {
		requestorID = value;
	}

	public void setBookingChannel(BookingChannel value) {
		bookingChannel = value;
	}

	public void setAgentSine(String value) {
		agentSine = value;
	}

	public void setPseudoCityCode(String value) {
		pseudoCityCode = value;
	}

	public void setISOCountry(String value) {
		isoCountry = value;
	}

	public void setISOCurrency(String value) {
		isoCurrency = value;
	}

	public void setAirlineVendorID(String value) {
		airlineVendorID = value;
	}

	public void setAirportCode(String value) {
		airportCode = value;
	}
}
