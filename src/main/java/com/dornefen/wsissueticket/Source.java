/*
 * Models the Source element of a POS: an optional RequestorID child and nine string attributes for
 * agent, office, country, currency and airline data. RequestorID, PseudoCityCode, ISOCountry and
 * ISOCurrency have setters; the other attributes have only getters, so on an object built in code
 * they stay null and are omitted when marshalled.
 */
package com.dornefen.wsissueticket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * OTA Source; the getters without setters are read when the POS is copied into the PNR update.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Source {

	/**
	 * The only child element; every other field is an attribute, so their order in the class does
	 * not affect the XML.
	 */
	@XmlElement(name = "RequestorID")
	protected RequestorID requestorID;
	@XmlAttribute(name = "AgentSine")
	protected String agentSine;
	@XmlAttribute(name = "PseudoCityCode")
	protected String pseudoCityCode;
	@XmlAttribute(name = "ISOCountry")
	protected String isoCountry;
	@XmlAttribute(name = "ISOCurrency")
	protected String isoCurrency;
	@XmlAttribute(name = "AgentDutyCode")
	protected String agentDutyCode;
	@XmlAttribute(name = "AirlineVendorID")
	protected String airlineVendorID;
	@XmlAttribute(name = "AirportCode")
	protected String airportCode;
	@XmlAttribute(name = "FirstDepartPoint")
	protected String firstDepartPoint;
	/**
	 * The XML name contains an underscore, which the getter drops as getERSPUserID.
	 */
	@XmlAttribute(name = "ERSP_UserID")
	protected String erspUserID;

	public RequestorID getRequestorID() {
		return requestorID;
	}

	public void setRequestorID(RequestorID value) {
		requestorID = value;
	}

	public String getAgentSine() {
		return agentSine;
	}

	public String getPseudoCityCode() {
		return pseudoCityCode;
	}

	public void setPseudoCityCode(String value) {
		pseudoCityCode = value;
	}

	public String getISOCountry() {
		return isoCountry;
	}

	public void setISOCountry(String value) {
		isoCountry = value;
	}

	public String getISOCurrency() {
		return isoCurrency;
	}

	public void setISOCurrency(String value) {
		isoCurrency = value;
	}

	public String getAgentDutyCode() {
		return agentDutyCode;
	}

	public String getAirlineVendorID() {
		return airlineVendorID;
	}

	public String getAirportCode() {
		return airportCode;
	}

	public String getFirstDepartPoint() {
		return firstDepartPoint;
	}

	public String getERSPUserID() {
		return erspUserID;
	}
}
