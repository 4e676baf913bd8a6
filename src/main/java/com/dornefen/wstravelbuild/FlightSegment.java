/*
 * Request-side flight segment, built only through setters and marshalled inside
 * ArrayOfFlightSegment. The airports and the airline are child elements, while the times, flight
 * number, party size, RPH and ResBookDesigCode are attributes. Any field left null is omitted from
 * the XML.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Booked segment; date-times are xs:dateTime strings. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlightSegment")
public class FlightSegment {
	@XmlElement(name = "DepartureAirport")
	protected DepartureAirport departureAirport;
	@XmlElement(name = "ArrivalAirport")
	protected ArrivalAirport arrivalAirport;
	@XmlElement(name = "MarketingAirline")
	protected MarketingAirline marketingAirline;
	/**
	 * Stored as text with no parsing or validation here, so the caller must already supply the
	 * expected format.
	 */
	@XmlAttribute(name = "DepartureDateTime")
	protected String departureDateTime;
	@XmlAttribute(name = "ArrivalDateTime")
	protected String arrivalDateTime;
	@XmlAttribute(name = "FlightNumber")
	protected String flightNumber;
	/**
	 * Boxed so that null leaves NumberInParty out instead of writing 0.
	 */
	@XmlAttribute(name = "NumberInParty")
	protected Integer numberInParty;
	@XmlAttribute(name = "RPH")
	protected String rph;
	@XmlAttribute(name = "ResBookDesigCode")
	protected String resBookDesigCode;

	public void setDepartureAirport(DepartureAirport value) { this.departureAirport = value; }
	public void setArrivalAirport(ArrivalAirport value) { this.arrivalAirport = value; }
	public void setMarketingAirline(MarketingAirline value) { this.marketingAirline = value; }
	public void setDepartureDateTime(String value) { this.departureDateTime = value; }
	public void setArrivalDateTime(String value) { this.arrivalDateTime = value; }
	public void setFlightNumber(String value) { this.flightNumber = value; }
	public void setNumberInParty(Integer value) { this.numberInParty = value; }
	public void setRPH(String value) { this.rph = value; }
	public void setResBookDesigCode(String value) { this.resBookDesigCode = value; }
}
