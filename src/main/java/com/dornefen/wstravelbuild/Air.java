/*
 * Segment of the booking reply, exposed through getters only, so it is read from unmarshalled XML.
 * Its child elements arrive, mixed with any text, in one content list that readers walk by testing
 * each entry's type. Attributes such as RPH, the date-times and the flight number come through
 * plain getters.
 */
package com.dornefen.wstravelbuild;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlType;

/**
 * Booked segment of the reply. Its child elements (DepartureAirport, ArrivalAirport, MarketingAirline,
 * TPA_Extensions) come as JAXBElements in {@link #getContent()}, declared in {@link ObjectFactory} with scope Air.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Air")
public class Air {
	@XmlElementRefs({
		@XmlElementRef(name = "DepartureAirport", namespace = "http://dornefen.com/wsTravelBuild", type = JAXBElement.class, required = false),
		@XmlElementRef(name = "ArrivalAirport", namespace = "http://dornefen.com/wsTravelBuild", type = JAXBElement.class, required = false),
		@XmlElementRef(name = "MarketingAirline", namespace = "http://dornefen.com/wsTravelBuild", type = JAXBElement.class, required = false),
		@XmlElementRef(name = "TPA_Extensions", namespace = "http://dornefen.com/wsTravelBuild", type = JAXBElement.class, required = false)
	})
	@XmlMixed
	protected List<Serializable> content;
	@XmlAttribute(name = "RPH")
	protected String rph;
	/**
	 * Kept as raw text; no date parsing happens here.
	 */
	@XmlAttribute(name = "DepartureDateTime")
	protected String departureDateTime;
	@XmlAttribute(name = "ArrivalDateTime")
	protected String arrivalDateTime;
	@XmlAttribute(name = "FlightNumber")
	protected String flightNumber;
	@XmlAttribute(name = "ResBookDesigCode")
	protected String resBookDesigCode;

	/**
	 * Lazily created live list whose entries are Strings or JAXBElements, so cast only after
	 * checking: for example, a JAXBElement named DepartureAirport holds a DepartureAirport value.
	 */
	public List<Serializable> getContent() {
		if (content == null) {
			content = new ArrayList<>();
		}
		return content;
	}
	public String getRPH() { return rph; }
	public String getDepartureDateTime() { return departureDateTime; }
	public String getArrivalDateTime() { return arrivalDateTime; }
	public String getFlightNumber() { return flightNumber; }
	public String getResBookDesigCode() { return resBookDesigCode; }
}
