/*
 * Declares the single operation of the ticket issue port. The runtime wraps the TT_IssueTicketRQ
 * argument in WmIssueTicket, sends it with the given SOAP action, and returns the TT_IssueTicketRS
 * unwrapped from WmIssueTicketResponse.
 */
package com.dornefen.wsissueticket;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Port type of the ticket issue service (document/literal wrapped).
 */
@WebService(name = "wsIssueTicketSoap", targetNamespace = "http://dornefen.com/wsIssueTicket")
public interface WsIssueTicketSoap {

	/**
	 * The wrapper class names are plain strings, so renaming or moving those classes means
	 * updating them here.
	 */
	@WebMethod(action = "http://dornefen.com/wsIssueTicket/wmIssueTicket")
	@WebResult(name = "TT_IssueTicketRS", targetNamespace = "http://dornefen.com/wsIssueTicket")
	@RequestWrapper(localName = "wmIssueTicket", targetNamespace = "http://dornefen.com/wsIssueTicket", className = "com.dornefen.wsissueticket.WmIssueTicket")
	@ResponseWrapper(localName = "wmIssueTicketResponse", targetNamespace = "http://dornefen.com/wsIssueTicket", className = "com.dornefen.wsissueticket.WmIssueTicketResponse")
	TTIssueTicketRS wmIssueTicket(@WebParam(name = "TT_IssueTicketRQ", targetNamespace = "http://dornefen.com/wsIssueTicket") TTIssueTicketRQ ttIssueTicketRQ);
}
