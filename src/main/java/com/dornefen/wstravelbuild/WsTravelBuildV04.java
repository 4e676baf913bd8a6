/*
 * JAX-WS service class whose only constructor takes the WSDL location and the service name, so a
 * caller supplies both before asking for the SOAP port.
 */
package com.dornefen.wstravelbuild;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/** JAX-WS service {http://dornefen.com/wsTravelBuild}wsTravelBuild_v04; the endpoint address comes from the WSDL. */
@WebServiceClient(name = "wsTravelBuild_v04", targetNamespace = "http://dornefen.com/wsTravelBuild")
public class WsTravelBuildV04 extends Service {

	public WsTravelBuildV04(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	/**
	 * Returns a proxy that implements WsTravelBuildV04Soap. The port QName must match a port in
	 * the WSDL, or the call fails with a WebServiceException.
	 */
	@WebEndpoint(name = "wsTravelBuild_v04Soap")
	public WsTravelBuildV04Soap getWsTravelBuildV04Soap() {
		return super.getPort(new QName("http://dornefen.com/wsTravelBuild", "wsTravelBuild_v04Soap"), WsTravelBuildV04Soap.class);
	}
}
