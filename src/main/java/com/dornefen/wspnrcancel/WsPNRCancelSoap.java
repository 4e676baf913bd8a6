/*
 * Port interface of the cancel service: callers pass an OTACancelRQ and get an OTACancelRS back,
 * while the runtime wraps and unwraps them in WmPNRCancel and WmPNRCancelResponse.
 */
package com.dornefen.wspnrcancel;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Port type of the PNR cancel service (document/literal wrapped).
 */
@WebService(name = "wsPNRCancelSoap", targetNamespace = "http://dornefen.com/wsPNRCancel")
public interface WsPNRCancelSoap {

	/**
	 * The action is sent as the SOAPAction header, and the wrapper class names and element names
	 * here must stay in step with the classes of this package for the runtime to build the
	 * request.
	 */
	@WebMethod(action = "http://dornefen.com/wsPNRCancel/wmPNRCancel")
	@WebResult(name = "OTA_CancelRS", targetNamespace = "http://dornefen.com/wsPNRCancel")
	@RequestWrapper(localName = "wmPNRCancel", targetNamespace = "http://dornefen.com/wsPNRCancel", className = "com.dornefen.wspnrcancel.WmPNRCancel")
	@ResponseWrapper(localName = "wmPNRCancelResponse", targetNamespace = "http://dornefen.com/wsPNRCancel", className = "com.dornefen.wspnrcancel.WmPNRCancelResponse")
	OTACancelRS wmPNRCancel(@WebParam(name = "OTA_CancelRQ", targetNamespace = "http://dornefen.com/wsPNRCancel") OTACancelRQ otaCancelRQ);
}
