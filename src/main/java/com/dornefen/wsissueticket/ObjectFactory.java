package com.dornefen.wsissueticket;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry of the package, so that a JAXB context built on it reaches the wrapper elements.
 */
@XmlRegistry
public class ObjectFactory {

	public WmIssueTicket createWmIssueTicket() {
		return new WmIssueTicket();
	}

	public WmIssueTicketResponse createWmIssueTicketResponse() {
		return new WmIssueTicketResponse();
	}
}
