/*
 * Describes the request's origin inside POS: RequestorID and BookingChannel child elements in that
 * order, plus six code attributes. Callers fill it with setters; only PseudoCityCode can also be
 * read back.
 */
package com.dornefen.wslowfareplus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"requestorID", "bookingChannel"})
public class Source {

	// The propOrder covers only these two element fields; attribute fields are unordered and need
	// no entry there.
	@XmlElement(name = "RequestorID")
	protected RequestorID requestorID;
	@XmlElement(name = "BookingChannel")
	protected BookingChannel bookingChannel;
	@XmlAttribute(name = "AgentSine")
	protected String agentSine;
	@XmlAttribute(name = "PseudoCityCode")
	protected String pseudoCityCode;
	@XmlAttribute(name = "ISOCountry")
	protected String isoCountry;
	// Plain strings with no check here that country or currency codes are well formed; the service
	// receives them as given.
	@XmlAttribute(name = "ISOCurrency")
	protected String isoCurrency;
	@XmlAttribute(name = "AirlineVendorID")
	protected String airlineVendorID;
	@XmlAttribute(name = "AirportCode")
	protected String airportCode;

	public void setRequestorID(RequestorID value) {
		this.requestorID = value;
	}

	public void setBookingChannel(BookingChannel value) {
		this.bookingChannel = value;
	}

	public void setAgentSine(String value) {
		this.agentSine = value;
	}

	// The only getter in this class, returning whatever setPseudoCityCode last stored, or null.
	public String getPseudoCityCode() {
		return pseudoCityCode;
	}

	public void setPseudoCityCode(String value) {
		this.pseudoCityCode = value;
	}

	public void setISOCountry(String value) {
		this.isoCountry = value;
	}

	public void setISOCurrency(String value) {
		this.isoCurrency = value;
	}

	public void setAirlineVendorID(String value) {
		this.airlineVendorID = value;
	}

	public void setAirportCode(String value) {
		this.airportCode = value;
	}
}
