package com.dornefen.wsissueticket;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Ticket reply: Success and TicketingControl Type="OK" with the Tickets, or Errors.
 * Success is an empty element, so it reads as "" when present and null when absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TTIssueTicketRS {

	@XmlElement(name = "Success")
	protected String success;
	@XmlElement(name = "Errors")
	protected Errors errors;
	@XmlElement(name = "TicketingControl")
	protected TicketingControl ticketingControl;
	@XmlElement(name = "Ticket")
	protected List<Ticket> ticket;

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String value) {
		success = value;
	}

	public Errors getErrors() {
		return errors;
	}

	public void setErrors(Errors value) {
		errors = value;
	}

	public TicketingControl getTicketingControl() {
		return ticketingControl;
	}

	public void setTicketingControl(TicketingControl value) {
		ticketingControl = value;
	}

	public List<Ticket> getTicket() {
		if (ticket == null) ticket = new ArrayList<Ticket>();
		return ticket;
	}
}
