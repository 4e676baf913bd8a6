/*
 * Sends a booking update request to a supplier and returns the itinerary reply. The request is
 * wrapped in WmUpdate and marshalled through a handler chain that transforms it with an XSL
 * stylesheet, wraps it in a SOAP 1.1 envelope and inserts the authentication header taken from
 * WsLowFareSoapProxy. Unlike the low fare proxies, this chain has no compression steps and only
 * one unlabelled LogMessage. The reply is unwrapped from its envelope, unmarshalled, and reduced
 * to its OTATravelItineraryRS.
 */
package com.dortanex.supplier.adapter.dornefen.proxy;

import com.dortanex.integration.supplier.utilities.proxy.HttpConnectionFactory;
import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.chains.HandlerChainInputStream;
import com.dortanex.xml.ws.confabulation.chains.HandlerChainOutputStream;
import com.dortanex.xml.ws.confabulation.handlers.encoding.UnwrapSoapEnvelope;
import com.dortanex.xml.ws.confabulation.handlers.encoding.WrapInSoapEnvelope;
import com.dortanex.xml.ws.confabulation.handlers.logging.LogMessage;
import com.dortanex.xml.ws.confabulation.handlers.manipulation.InsertContent;
import com.dortanex.xml.ws.confabulation.handlers.manipulation.TransformMessage;
import com.dornefen.DorneFenJAXBContext;
import com.dornefen.wsupdate.OTATravelItineraryRS;
import com.dornefen.wsupdate.OTAUpdateRQ;
import com.dornefen.wsupdate.WmUpdate;
import com.dornefen.wsupdate.WmUpdateResponse;
import com.dornefen.wsupdate.WsUpdateSoap;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.jws.WebParam;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.ws.handler.LogicalHandler;

/**
 * Every call opens its own connection and handler list, so only the endpoint and JAXB context are
 * kept on the instance.
 */
@SuppressWarnings("deprecation")
public class WsUpdateSoapProxy implements WsUpdateSoap {

	private URL endpointAddress;
	private JAXBContext jaxbContext;

	public WsUpdateSoapProxy(URL endpointAddress){
		try {
			// The context comes from DorneFenJAXBContext rather than a per-package
			// ObjectFactory; a failure stops construction.
			jaxbContext=DorneFenJAXBContext.getContext();
		} catch (Exception e){
			throw new RuntimeException("Failed to set up XML to Java binding", e);
		}
		this.endpointAddress=endpointAddress;
		LOGGER.fine("Created XML/HTTP proxy: "+this.endpointAddress);
	}
    
	public OTATravelItineraryRS wmUpdate(@WebParam(name = "OTA_UpdateRQ", targetNamespace = "http://dornefen.com/wsUpdate")
			OTAUpdateRQ otaUpdateRQ) {
		try {			
			HttpURLConnection connection=HttpConnectionFactory.openXmlOverHttpConnection(endpointAddress);
			List<LogicalHandler> handlerChain=new ArrayList<LogicalHandler>();
			try {				
				// Added first so that it works on the marshalled request before any envelope
				// exists; the stylesheet path is resolved as a classpath resource through this
				// class's loader.
				handlerChain.add(new TransformMessage(Direction.Outbound, "com/dortanex/supplier/adapter/dornefen/proxy/wmUpdate-clean-namespaces.xsl",getClass().getClassLoader()));		
				handlerChain.add(new WrapInSoapEnvelope(Direction.Outbound,"1.1"));
                // Reuses the low fare proxy's static header builder, so both services send the
                // same TripXML credentials element.
                handlerChain.add(new InsertContent(Direction.Outbound,WsLowFareSoapProxy.getAuthenticationHeader(),"/soap11:Envelope/soap11:Header{xmlns:soap11='http://schemas.xmlsoap.org/soap/envelope/'}"));
				handlerChain.add(new UnwrapSoapEnvelope(Direction.Inbound));
				// With no decompression handler on this chain, the update reply is unmarshalled
				// after only the envelope is removed.
				handlerChain.add(new LogMessage(Direction.Both));
			} catch (Exception e) {
				throw new RuntimeException("Failed to configure handler chain",e);
			}	
			WmUpdate request=new WmUpdate();
			request.setOTAUpdateRQ(otaUpdateRQ);
			OutputStream toSupplier=new HandlerChainOutputStream(connection.getOutputStream(), handlerChain);
			// Marshallers are created per call because only the JAXB context is meant to be shared
			// across threads.
			jaxbContext.createMarshaller().marshal(request, toSupplier);
			// The request body must be ended here, before the reply stream is requested on the
			// next line.
			toSupplier.close();	
			InputStream fromSupplier=new HandlerChainInputStream(connection.getInputStream(), handlerChain);
			// The InputStreamReader decodes the reply bytes with the platform default charset
			// before JAXB reads the characters.
			Object reply=jaxbContext.createUnmarshaller().unmarshal(new InputStreamReader(fromSupplier));
			fromSupplier.close();
	        // Unwraps a JAXBElement returned for ObjectFactory-declared roots; any other
	        // non-WmUpdateResponse reply fails the cast and is wrapped below.
	        if (reply instanceof JAXBElement){
	        	reply=((JAXBElement)reply).getValue();
	        }
	        WmUpdateResponse response=(WmUpdateResponse)reply;
			return response.getOTATravelItineraryRS();
		} catch (Exception e) {
			throw new RuntimeException("wmUpdate call failed: "+e.toString(),e);
		}
	}

	public String wmUpdateXml(@WebParam(name = "xmlRequest", targetNamespace = "http://dornefen.com/wsUpdate")
			String xmlRequest) {
		// The string-based operation always throws; callers must use the typed wmUpdate call.
		throw new RuntimeException("Unsupported, please use:  OTATravelItineraryRS");
	}
	private static final Logger LOGGER = Logger.getLogger(WsUpdateSoapProxy.class.getName());
}
