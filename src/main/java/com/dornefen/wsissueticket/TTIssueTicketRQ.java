/*
 * Body of a ticket issue request, passed to WsIssueTicketSoap.wmIssueTicket, which wraps it in
 * wmIssueTicket. Its four children are written in field order.
 */
package com.dornefen.wsissueticket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Ticket request for the PNR in UniqueID, paid with the card in Fulfillment.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TTIssueTicketRQ {

	@XmlElement(name = "POS")
	protected POS pos;
	@XmlElement(name = "UniqueID")
	protected UniqueID uniqueID;
	@XmlElement(name = "Fulfillment")
	protected Fulfillment fulfillment;
	@XmlElement(name = "Ticketing")
	protected Ticketing ticketing;

	public POS getPOS() {
		return pos;
	}

	public void setPOS(POS value) {
		pos = value;
	}

	public UniqueID getUniqueID() {
		return uniqueID;
	}

	public void setUniqueID(UniqueID value) {
		uniqueID = value;
	}

	/**
	 * No getter exists; JAXB reads the field directly when marshalling.
	 */
	public void setFulfillment(Fulfillment value) {
		fulfillment = value;
	}

	public Ticketing getTicketing() {
		return ticketing;
	}

	public void setTicketing(Ticketing value) {
		ticketing = value;
	}
}
