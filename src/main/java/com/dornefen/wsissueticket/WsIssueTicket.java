/*
 * JAX-WS service for the ticket issue endpoint: the caller supplies the WSDL location and service
 * QName, and getWsIssueTicketSoap returns a proxy for the wsIssueTicketSoap port.
 */
package com.dornefen.wsissueticket;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * The ticket issue service; the WSDL at wsdlLocation is read on construction.
 */
@WebServiceClient(name = "wsIssueTicket", targetNamespace = "http://dornefen.com/wsIssueTicket")
public class WsIssueTicket extends Service {

	public WsIssueTicket(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	@WebEndpoint(name = "wsIssueTicketSoap")
	public WsIssueTicketSoap getWsIssueTicketSoap() {
		// The port QName must match the WSDL's port name in this namespace, otherwise getPort
		// fails.
		return super.getPort(new QName("http://dornefen.com/wsIssueTicket", "wsIssueTicketSoap"), WsIssueTicketSoap.class);
	}
}
