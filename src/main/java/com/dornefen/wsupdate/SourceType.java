/*
 * JAXB binding of one Source entry under POS: a nested RequestorID element plus nine optional
 * String attributes, all filled through setters and never read back. Because access is by field,
 * JAXB reads the fields directly, so the setters only store values and never check or convert
 * them.
 */
package com.dornefen.wsupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class SourceType {

	/**
	 * This is the only child element of Source; every other field becomes an attribute on the
	 * Source element itself.
	 */
	@XmlElement(name = "RequestorID")
	protected SourceTypeRequestorID requestorID;
	/**
	 * An attribute whose field stays null is left out of the output.
	 */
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
	 * The annotation, not the Java field name, fixes the XML name, so erspUserID is written as
	 * ERSP_UserID.
	 */
	@XmlAttribute(name = "ERSP_UserID")
	protected String erspUserID;

	public void setRequestorID(SourceTypeRequestorID value) {
		requestorID = value;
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

	public void setAgentDutyCode(String value) {
		agentDutyCode = value;
	}

	public void setAirlineVendorID(String value) {
		airlineVendorID = value;
	}

	public void setAirportCode(String value) {
		airportCode = value;
	}

	public void setFirstDepartPoint(String value) {
		firstDepartPoint = value;
	}

	public void setERSPUserID(String value) {
		erspUserID = value;
	}
}
