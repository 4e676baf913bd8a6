/*
 * Sends a low fare "plus" search to a supplier over HTTP and turns the reply back into Java
 * objects. A JAXB context built once in the constructor marshals each request into a stream that
 * passes through a list of handlers, each tagged with the direction it acts on. The same list then
 * wraps the reply stream before unmarshalling. A DOM authentication header, built afresh by a
 * static method, is inserted into the outgoing SOAP header, and any failure during a call surfaces
 * as a RuntimeException.
 */
package com.dortanex.supplier.adapter.dornefen.proxy;

import com.dortanex.integration.supplier.utilities.proxy.HttpConnectionFactory;
import com.dortanex.xml.utilities.NodeUtility;
import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.chains.HandlerChainInputStream;
import com.dortanex.xml.ws.confabulation.chains.HandlerChainOutputStream;
import com.dortanex.xml.ws.confabulation.handlers.encoding.CompressContent;
import com.dortanex.xml.ws.confabulation.handlers.encoding.DecompressContent;
import com.dortanex.xml.ws.confabulation.handlers.encoding.UnwrapSoapEnvelope;
import com.dortanex.xml.ws.confabulation.handlers.encoding.WrapInSoapEnvelope;
import com.dortanex.xml.ws.confabulation.handlers.logging.LogMessage;
import com.dortanex.xml.ws.confabulation.handlers.manipulation.InsertContent;
import com.dornefen.wslowfareplus.OTAAirLowFareSearchPlusRQ;
import com.dornefen.wslowfareplus.OTAAirLowFareSearchPlusRS;
import com.dornefen.wslowfareplus.ObjectFactory;
import com.dornefen.wslowfareplus.WmLowFarePlus;
import com.dornefen.wslowfareplus.WmLowFarePlusResponse;
import com.dornefen.wslowfareplus.WsLowFarePlusV03Soap;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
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

import org.w3c.dom.Node;

/**
 * Each call opens its own connection and builds its own handler list, so the endpoint and the JAXB
 * context are the only state shared between calls.
 */
public class WsLowFarePlusSoapProxy implements WsLowFarePlusV03Soap {
	
	private URL endpointAddress;
	private JAXBContext jaxbContext;

	public WsLowFarePlusSoapProxy(URL endPointAddress){
		try {
			// Marshallers and unmarshallers are made fresh in each call, because JAXB promises
			// thread safety only for the context, not for them.
			jaxbContext=JAXBContext.newInstance(ObjectFactory.class);
		} catch (Exception e){
			throw new RuntimeException("Failed to set up XML to Java binding", e);
		}
		this.endpointAddress=endPointAddress;
		LOGGER.fine("Created XML/HTTP proxy: "+this.endpointAddress);
	}
	
	/**
	 * Parses the literal on every call, so each handler chain gets its own element; the empty
	 * xmlns puts TripXML and its children in no namespace.
	 */
	public static Node getAuthenticationHeader(){
		try{
			return NodeUtility.getNewDOMParser().parse(new ByteArrayInputStream( ("<TripXML xmlns=\"\">" +
					                                                                  "<userName>USERNAME</userName>" +
					                                                                  "<password>PASSWORD</password>" +
					                                                                  "<compressed>true</compressed></TripXML>").getBytes()
				                                                                 )
					                                     ).getDocumentElement();
		}catch (Exception e){			
			throw new RuntimeException("Failed to create authentication header");
		}
	}
	
	private static final Logger LOGGER = Logger.getLogger(WsLowFarePlusSoapProxy.class.getName());
	
	public OTAAirLowFareSearchPlusRS wmLowFarePlus(
			@WebParam(name = "OTA_AirLowFareSearchPlusRQ", targetNamespace = "http://dornefen.com/wsLowFarePlus")
			OTAAirLowFareSearchPlusRQ otaAirLowFareSearchPlusRQ) {
		try {			
			HttpURLConnection connection=HttpConnectionFactory.openXmlOverHttpConnection(endpointAddress);
			List<LogicalHandler> handlerChain=new ArrayList<LogicalHandler>();
			try {
				handlerChain.add(new LogMessage(Direction.Both,"uncompressed"));
				handlerChain.add(new CompressContent(Direction.Outbound,"/*"));			
				handlerChain.add(new WrapInSoapEnvelope(Direction.Outbound,"1.1"));
				// Placed after WrapInSoapEnvelope because it targets the Header of the SOAP 1.1
				// envelope that step produces; the soap11 prefix used in the path is declared
				// inside the braces.
				handlerChain.add(new InsertContent(Direction.Outbound,getAuthenticationHeader(),"/soap11:Envelope/soap11:Header{xmlns:soap11='http://schemas.xmlsoap.org/soap/envelope/'}"));
				handlerChain.add(new DecompressContent(Direction.Inbound, "/*"));
				handlerChain.add(new UnwrapSoapEnvelope(Direction.Inbound));
				// The two LogMessage entries sit at opposite ends of the list, both set to
				// Direction.Both, and are told apart only by their labels.
				handlerChain.add(new LogMessage(Direction.Both,"compressed"));
			} catch (Exception e) {
				throw new RuntimeException("Failed to configure handler chain",e);
			}	
			WmLowFarePlus request=new WmLowFarePlus();
			request.setOTAAirLowFareSearchPlusRQ(otaAirLowFareSearchPlusRQ);
			// The outgoing stream and the incoming stream share this one handler list, and each
			// handler's Direction decides which of the two it acts on.
			OutputStream toSupplier=new HandlerChainOutputStream(connection.getOutputStream(), handlerChain);
			jaxbContext.createMarshaller().marshal(request, toSupplier);
			// The request body is ended before the reply stream is asked for; reading first would
			// leave the request unfinished.
			toSupplier.close();	
			InputStream fromSupplier=new HandlerChainInputStream(connection.getInputStream(), handlerChain);
			Object reply=jaxbContext.createUnmarshaller().unmarshal(fromSupplier);
			fromSupplier.close();
	        // JAXB returns a JAXBElement when the root element is declared through the
	        // ObjectFactory rather than on the class, so the value is unwrapped before the cast.
	        if (reply instanceof JAXBElement){
	        	reply=((JAXBElement)reply).getValue();
	        }
	        // A reply of any other type fails this cast, and the resulting ClassCastException is
	        // wrapped by the catch below like every other failure.
	        WmLowFarePlusResponse response=(WmLowFarePlusResponse)reply;
			return response.getOTAAirLowFareSearchPlusRS();
		} catch (Exception e) {
			throw new RuntimeException("wmLowFare call failed: "+e.toString(),e);
		}
	}

	public String wmLowFarePlusXml(
			@WebParam(name = "xmlRequest", targetNamespace = "http://dornefen.com/wsLowFarePlus")
			String xmlRequest) {
		// Only the typed operation is served; the string-based operation always fails.
		throw new RuntimeException("Plain XML/HTTP version not supported");
	}

}
