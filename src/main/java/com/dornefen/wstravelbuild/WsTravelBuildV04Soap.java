/*
 * Service endpoint interface with one operation. @XmlSeeAlso(ObjectFactory.class) adds the
 * factory's types to the JAXB context, so every bound class in this package can be marshalled.
 */
package com.dornefen.wstravelbuild;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/** Port type of the travel-build service (document/literal wrapped). */
@WebService(name = "wsTravelBuild_v04Soap", targetNamespace = "http://dornefen.com/wsTravelBuild")
@XmlSeeAlso(ObjectFactory.class)
public interface WsTravelBuildV04Soap {

	/**
	 * The action string is sent as the SOAPAction. The runtime wraps the request in WmTravelBuild
	 * and unwraps WmTravelBuildResponse, loading both classes by the names given here, so a
	 * renamed wrapper class breaks the call.
	 */
	@WebMethod(action = "http://dornefen.com/wsTravelBuild/wmTravelBuild")
	@WebResult(name = "OTA_TravelItineraryRS", targetNamespace = "http://dornefen.com/wsTravelBuild")
	@RequestWrapper(localName = "wmTravelBuild", targetNamespace = "http://dornefen.com/wsTravelBuild", className = "com.dornefen.wstravelbuild.WmTravelBuild")
	@ResponseWrapper(localName = "wmTravelBuildResponse", targetNamespace = "http://dornefen.com/wsTravelBuild", className = "com.dornefen.wstravelbuild.WmTravelBuildResponse")
	OTATravelItineraryRS wmTravelBuild(
			@WebParam(name = "OTA_TravelItineraryRQ", targetNamespace = "http://dornefen.com/wsTravelBuild") OTATravelItineraryRQ otaTravelItineraryRQ);
}
