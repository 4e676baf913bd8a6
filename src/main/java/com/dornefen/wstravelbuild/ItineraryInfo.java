/*
 * Itinerary content of the reply: the reserved items and the ticketing data, read through getters
 * that return null when the reply lacks the element.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItineraryInfo")
public class ItineraryInfo {
	@XmlElement(name = "ReservationItems")
	protected ReservationItems reservationItems;
	@XmlElement(name = "Ticketing")
	protected TicketingRS ticketing;

	public ReservationItems getReservationItems() { return reservationItems; }
	public TicketingRS getTicketing() { return ticketing; }
}
