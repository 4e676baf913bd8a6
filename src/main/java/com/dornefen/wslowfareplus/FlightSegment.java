/*
 * Maps one FlightSegment element of a search reply: three child elements in fixed order, plus
 * departure and arrival times, stop count, RPH, flight number and ResBookDesigCode as attributes,
 * all exposed only through getters.
 */
package com.dornefen.wslowfareplus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A priced segment; date-times are xs:dateTime text. Segments of one option sharing an RPH form one
 * journey.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"departureAirport", "arrivalAirport", "marketingAirline"})
public class FlightSegment {

	// The propOrder fixes these three elements as DepartureAirport, ArrivalAirport,
	// MarketingAirline; the remaining fields are attributes and carry no order.
	@XmlElement(name = "DepartureAirport")
	protected Airport departureAirport;
	@XmlElement(name = "ArrivalAirport")
	protected Airport arrivalAirport;
	@XmlElement(name = "MarketingAirline")
	protected MarketingAirline marketingAirline;
	// Kept as raw text, so a caller must parse it and handle a missing or malformed value itself;
	// null when the attribute is absent.
	@XmlAttribute(name = "DepartureDateTime")
	protected String departureDateTime;
	@XmlAttribute(name = "ArrivalDateTime")
	protected String arrivalDateTime;
	// Boxed Integer so an absent StopQuantity stays null rather than reading as 0.
	@XmlAttribute(name = "StopQuantity")
	protected Integer stopQuantity;
	@XmlAttribute(name = "RPH")
	protected String rph;
	@XmlAttribute(name = "FlightNumber")
	protected String flightNumber;
	@XmlAttribute(name = "ResBookDesigCode")
	protected String resBookDesigCode;

	public Airport getDepartureAirport() {
		return departureAirport;
	}

	public Airport getArrivalAirport() {
		return arrivalAirport;
	}

	public MarketingAirline getMarketingAirline() {
		return marketingAirline;
	}

	public String getDepartureDateTime() {
		return departureDateTime;
	}

	public String getArrivalDateTime() {
		return arrivalDateTime;
	}

	public Integer getStopQuantity() {
		return stopQuantity;
	}

	public String getRPH() {
		return rph;
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	public String getResBookDesigCode() {
		return resBookDesigCode;
	}
}
