/*
 * Declares the two search operations of the service: one takes and returns typed request and reply
 * objects through the JAXB wrapper classes, the other passes XML as strings. XmlSeeAlso ties in
 * the ObjectFactory so the JAX-WS runtime can bind both wrapper elements.
 */
package com.dornefen.wslowfareplus;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Port type wsLowFarePlus_v03Soap (SOAP 1.1, document/literal wrapped).
 */
@WebService(name = "wsLowFarePlus_v03Soap", targetNamespace = "http://dornefen.com/wsLowFarePlus")
@XmlSeeAlso(ObjectFactory.class)
public interface WsLowFarePlusV03Soap {

	/**
	 * The action is sent as the SOAPAction value; the runtime wraps the request in WmLowFarePlus
	 * and unwraps the reply from WmLowFarePlusResponse, so callers see only the inner objects.
	 */
	@WebMethod(action = "http://dornefen.com/wsLowFarePlus/wmLowFarePlus")
	@WebResult(name = "OTA_AirLowFareSearchPlusRS", targetNamespace = "http://dornefen.com/wsLowFarePlus")
	@RequestWrapper(localName = "wmLowFarePlus", targetNamespace = "http://dornefen.com/wsLowFarePlus", className = "com.dornefen.wslowfareplus.WmLowFarePlus")
	@ResponseWrapper(localName = "wmLowFarePlusResponse", targetNamespace = "http://dornefen.com/wsLowFarePlus", className = "com.dornefen.wslowfareplus.WmLowFarePlusResponse")
	OTAAirLowFareSearchPlusRS wmLowFarePlus(
			@WebParam(name = "OTA_AirLowFareSearchPlusRQ", targetNamespace = "http://dornefen.com/wsLowFarePlus")
			OTAAirLowFareSearchPlusRQ otaAirLowFareSearchPlusRQ);

	/**
	 * Request and result are plain strings, so any XML inside travels escaped as element text and
	 * the caller builds and parses it.
	 */
	@WebMethod(action = "http://dornefen.com/wsLowFarePlus/wmLowFarePlusXml")
	@WebResult(name = "wmLowFarePlusXmlResult", targetNamespace = "http://dornefen.com/wsLowFarePlus")
	@RequestWrapper(localName = "wmLowFarePlusXml", targetNamespace = "http://dornefen.com/wsLowFarePlus")
	@ResponseWrapper(localName = "wmLowFarePlusXmlResponse", targetNamespace = "http://dornefen.com/wsLowFarePlus")
	String wmLowFarePlusXml(
			@WebParam(name = "xmlRequest", targetNamespace = "http://dornefen.com/wsLowFarePlus")
			String xmlRequest);
}
