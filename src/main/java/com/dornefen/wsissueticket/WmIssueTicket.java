/*
 * Root element that wraps the request body when the port call is marshalled; the field has no
 * accessors, so JAXB binds it directly.
 */
package com.dornefen.wsissueticket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Request wrapper element wmIssueTicket.
 */
@XmlRootElement(name = "wmIssueTicket")
@XmlAccessorType(XmlAccessType.FIELD)
public class WmIssueTicket {

	@XmlElement(name = "TT_IssueTicketRQ")
	protected TTIssueTicketRQ ttIssueTicketRQ;
}
