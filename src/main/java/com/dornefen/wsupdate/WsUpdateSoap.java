/*
 * JAX-WS port type with two operations in one namespace: wmUpdate sends a typed OTA_UpdateRQ
 * inside WmUpdate and returns the OTA_TravelItineraryRS taken out of WmUpdateResponse, while
 * wmUpdateXml passes the request and reply as plain strings.
 */
package com.dornefen.wsupdate;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Port type of the PNR update service (document/literal wrapped).
 */
@WebService(name = "wsUpdateSoap", targetNamespace = "http://dornefen.com/wsUpdate")
public interface WsUpdateSoap {

	/**
	 * When called through JAX-WS, the action becomes the SOAPAction header; the wrapper className
	 * values must name WmUpdate and WmUpdateResponse for the body to bind.
	 */
	@WebMethod(action = "http://dornefen.com/wsUpdate/wmUpdate")
	@WebResult(name = "OTA_TravelItineraryRS", targetNamespace = "http://dornefen.com/wsUpdate")
	@RequestWrapper(localName = "wmUpdate", targetNamespace = "http://dornefen.com/wsUpdate", className = "com.dornefen.wsupdate.WmUpdate")
	@ResponseWrapper(localName = "wmUpdateResponse", targetNamespace = "http://dornefen.com/wsUpdate", className = "com.dornefen.wsupdate.WmUpdateResponse")
	OTATravelItineraryRS wmUpdate(@WebParam(name = "OTA_UpdateRQ", targetNamespace = "http://dornefen.com/wsUpdate") OTAUpdateRQ otaUpdateRQ);

	/**
	 * The XML string is sent as the text content of xmlRequest, so its markup is escaped rather
	 * than embedded, and the result also comes back as a string.
	 */
	@WebMethod(action = "http://dornefen.com/wsUpdate/wmUpdateXml")
	@WebResult(name = "wmUpdateXmlResult", targetNamespace = "http://dornefen.com/wsUpdate")
	String wmUpdateXml(@WebParam(name = "xmlRequest", targetNamespace = "http://dornefen.com/wsUpdate") String xmlRequest);
}
