/*
 * Service handle for the cancel endpoint: construct it with the WSDL location and the service
 * name, then ask it for the typed port proxy that makes the calls.
 */
package com.dornefen.wspnrcancel;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * The PNR cancel service; the WSDL at wsdlLocation is read on construction.
 */
@WebServiceClient(name = "wsPNRCancel", targetNamespace = "http://dornefen.com/wsPNRCancel")
public class WsPNRCancel extends Service {

	public WsPNRCancel(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	@WebEndpoint(name = "wsPNRCancelSoap")
	public WsPNRCancelSoap getWsPNRCancelSoap() {
		// The port QName must name a port in the WSDL read by the constructor, or getPort throws a
		// WebServiceException.
		return super.getPort(new QName("http://dornefen.com/wsPNRCancel", "wsPNRCancelSoap"), WsPNRCancelSoap.class);
	}
}
