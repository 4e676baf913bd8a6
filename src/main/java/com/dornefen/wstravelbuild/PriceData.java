/*
 * Request pricing instruction. Negotiated fares are a child element, and every other setting is
 * written as an attribute.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Pricing instruction for a group of travellers and flights (space-separated RPH lists). */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceData")
public class PriceData {
	@XmlElement(name = "NegoFares")
	protected NegoFares negoFares;
	/**
	 * Written as "Published" or "Private", which are the enum's XML values, not the upper-case
	 * constant names.
	 */
	@XmlAttribute(name = "PriceType")
	protected PriceDataPriceType priceType;
	/**
	 * One unparsed string of space-separated traveller RPH values, such as "1 2". This class
	 * neither splits nor checks it.
	 */
	@XmlAttribute(name = "TravelerRefNumberRPHList")
	protected String travelerRefNumberRPHList;
	/**
	 * Same format as the traveller list, but it references flights. It is stored unchecked.
	 */
	@XmlAttribute(name = "FlightRefNumberRPHList")
	protected String flightRefNumberRPHList;
	@XmlAttribute(name = "ValidatingAirlineCode")
	protected String validatingAirlineCode;
	/**
	 * Boxed so it can stay unset. A null value drops the attribute, while true or false writes it.
	 */
	@XmlAttribute(name = "AutoTicketing")
	protected Boolean autoTicketing;

	public void setNegoFares(NegoFares value) { this.negoFares = value; }
	public void setPriceType(PriceDataPriceType value) { this.priceType = value; }
	public void setTravelerRefNumberRPHList(String value) { this.travelerRefNumberRPHList = value; }
	public void setFlightRefNumberRPHList(String value) { this.flightRefNumberRPHList = value; }
	public void setValidatingAirlineCode(String value) { this.validatingAirlineCode = value; }
	public void setAutoTicketing(Boolean value) { this.autoTicketing = value; }
}
