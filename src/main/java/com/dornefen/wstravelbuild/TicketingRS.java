/*
 * Reply ticketing element with repeated advisory texts and a time-limit attribute.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** TicketTimeLimit is an xs:dateTime string or empty. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TicketingRS")
public class TicketingRS {
	@XmlElement(name = "TicketAdvisory")
	protected List<TicketAdvisory> ticketAdvisory;
	/**
	 * Held as a String rather than a calendar, so an empty attribute binds without a parse error.
	 * Callers check for null and empty before parsing it.
	 */
	@XmlAttribute(name = "TicketTimeLimit")
	protected String ticketTimeLimit;

	/**
	 * Lazily created live list that is empty, not null, when there are no advisories.
	 */
	public List<TicketAdvisory> getTicketAdvisory() {
		if (ticketAdvisory == null) {
			ticketAdvisory = new ArrayList<>();
		}
		return ticketAdvisory;
	}
	public String getTicketTimeLimit() { return ticketTimeLimit; }
}
