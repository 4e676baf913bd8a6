/*
 * Service endpoint interface with two operations: wmLowFare sends a typed search request and
 * returns a typed result, while wmLowFareXml sends the request and gets the result as plain
 * strings. Each operation carries its own SOAP action URI. @XmlSeeAlso adds ObjectFactory, and
 * through it the two wrapper classes, to the JAXB context.
 */
package com.dornefen.wslowfare;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Port type wsLowFareSoap (SOAP 1.1, document/literal wrapped).
 */
@WebService(name = "wsLowFareSoap", targetNamespace = "http://dornefen.com/wsLowFare")
@XmlSeeAlso(ObjectFactory.class)
public interface WsLowFareSoap {

	/**
	 * The parameter and result names and namespace must match the element names of the WmLowFare
	 * and WmLowFareResponse fields, because the wrapped binding maps them onto those fields.
	 */
	@WebMethod(action = "http://dornefen.com/wsLowFare/wmLowFare")
	@WebResult(name = "OTA_AirLowFareSearchRS", targetNamespace = "http://dornefen.com/wsLowFare")
	@RequestWrapper(localName = "wmLowFare", targetNamespace = "http://dornefen.com/wsLowFare", className = "com.dornefen.wslowfare.WmLowFare")
	@ResponseWrapper(localName = "wmLowFareResponse", targetNamespace = "http://dornefen.com/wsLowFare", className = "com.dornefen.wslowfare.WmLowFareResponse")
	OTAAirLowFareSearchRS wmLowFare(
			@WebParam(name = "OTA_AirLowFareSearchRQ", targetNamespace = "http://dornefen.com/wsLowFare")
			OTAAirLowFareSearchRQ otaAirLowFareSearchRQ);

	/**
	 * No wrapper class from this package is named here; the string argument travels as a single
	 * xmlRequest element and the result comes back as the wmLowFareXmlResult element.
	 */
	@WebMethod(action = "http://dornefen.com/wsLowFare/wmLowFareXml")
	@WebResult(name = "wmLowFareXmlResult", targetNamespace = "http://dornefen.com/wsLowFare")
	@RequestWrapper(localName = "wmLowFareXml", targetNamespace = "http://dornefen.com/wsLowFare")
	@ResponseWrapper(localName = "wmLowFareXmlResponse", targetNamespace = "http://dornefen.com/wsLowFare")
	String wmLowFareXml(
			@WebParam(name = "xmlRequest", targetNamespace = "http://dornefen.com/wsLowFare")
			String xmlRequest);
}
