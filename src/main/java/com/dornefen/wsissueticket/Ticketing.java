/*
 * Ticketing instructions of a request: a repeated FareNumber element listing the fares to ticket
 * and four optional attributes. Only the list can be read back; the attributes are set and then
 * written out.
 */
package com.dornefen.wsissueticket;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * What to ticket: the fares (booking ItemPricing RPHs) in FareNumber.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Ticketing {

	/**
	 * Each entry becomes its own FareNumber element; an empty list writes none.
	 */
	@XmlElement(name = "FareNumber")
	protected List<Integer> fareNumber;
	@XmlAttribute(name = "TicketType")
	protected String ticketType;
	@XmlAttribute(name = "OrderNumber")
	protected String orderNumber;
	@XmlAttribute(name = "BookingPCC")
	protected String bookingPCC;
	/**
	 * Boxed, so null omits IssueInvoice instead of writing false.
	 */
	@XmlAttribute(name = "IssueInvoice")
	protected Boolean issueInvoice;

	public List<Integer> getFareNumber() {
		if (fareNumber == null) fareNumber = new ArrayList<Integer>();
		return fareNumber;
	}

	public void setTicketType(String value) {
		ticketType = value;
	}

	public void setOrderNumber(String value) {
		orderNumber = value;
	}

	public void setBookingPCC(String value) {
		bookingPCC = value;
	}

	public void setIssueInvoice(Boolean value) {
		issueInvoice = value;
	}
}
