/*
 * Root element wrapping the reply; the JAX-WS runtime reads ttIssueTicketRS from it to return from
 * wmIssueTicket, since the class has no accessors.
 */
package com.dornefen.wsissueticket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response wrapper element wmIssueTicketResponse.
 */
@XmlRootElement(name = "wmIssueTicketResponse")
@XmlAccessorType(XmlAccessType.FIELD)
public class WmIssueTicketResponse {

	@XmlElement(name = "TT_IssueTicketRS")
	protected TTIssueTicketRS ttIssueTicketRS;
}
