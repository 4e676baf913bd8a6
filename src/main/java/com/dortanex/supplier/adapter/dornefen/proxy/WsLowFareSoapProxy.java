/*
 * Sends a low fare search to a supplier and returns the parsed result, following the same steps as
 * the plus variant. A request is wrapped in WmLowFare, then marshalled through a handler chain
 * that logs, compresses, wraps it in a SOAP 1.1 envelope and inserts the TripXML authentication
 * header. The reply passes back through the inbound handlers of that same list before JAXB reads
 * it. The static header builder here is also called by the update proxy.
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
import com.dornefen.wslowfare.OTAAirLowFareSearchRQ;
import com.dornefen.wslowfare.OTAAirLowFareSearchRS;
import com.dornefen.wslowfare.ObjectFactory;
import com.dornefen.wslowfare.WmLowFare;
import com.dornefen.wslowfare.WmLowFareResponse;
import com.dornefen.wslowfare.WsLowFareSoap;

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
 * Instances hold only the endpoint and a JAXB context; every call builds its own connection and
 * handler list.
 */
@SuppressWarnings("deprecation")
public class WsLowFareSoapProxy implements WsLowFareSoap {

	private URL endpointAddress;	
	private JAXBContext jaxbContext;

	public WsLowFareSoapProxy(URL endpointAddress){
		try {
			// Built once per proxy from the wsLowFare ObjectFactory, so this proxy binds only the
			// classes that factory knows.
			jaxbContext=JAXBContext.newInstance(ObjectFactory.class);
		} catch (Exception e){
			throw new RuntimeException("Failed to set up XML to Java binding", e);
		}
		this.endpointAddress=endpointAddress;
		LOGGER.fine("Created XML/HTTP proxy: "+this.endpointAddress);
	}
	
	public OTAAirLowFareSearchRS wmLowFare(OTAAirLowFareSearchRQ otaAirLowFareSearchRQ) {
		try {			
			HttpURLConnection connection=HttpConnectionFactory.openXmlOverHttpConnection(endpointAddress);
			// The list is rebuilt on every call, so a new authentication header node is parsed
			// each time a search is sent.
			List<LogicalHandler> handlerChain=new ArrayList<LogicalHandler>();
			try {
				handlerChain.add(new LogMessage(Direction.Both,"uncompressed"));
				handlerChain.add(new CompressContent(Direction.Outbound,"/*"));			
				handlerChain.add(new WrapInSoapEnvelope(Direction.Outbound,"1.1"));
				// Depends on the envelope added by the previous handler, because the Header path
				// it targets exists only after wrapping.
				handlerChain.add(new InsertContent(Direction.Outbound,getAuthenticationHeader(),"/soap11:Envelope/soap11:Header{xmlns:soap11='http://schemas.xmlsoap.org/soap/envelope/'}"));
				// The two inbound handlers mirror the outbound CompressContent and
				// WrapInSoapEnvelope steps.
				handlerChain.add(new DecompressContent(Direction.Inbound, "/*"));
				handlerChain.add(new UnwrapSoapEnvelope(Direction.Inbound));
				handlerChain.add(new LogMessage(Direction.Both,"compressed"));
			} catch (Exception e) {
				throw new RuntimeException("Failed to configure handler chain",e);
			}	
			WmLowFare request=new WmLowFare();
			request.setOTAAirLowFareSearchRQ(otaAirLowFareSearchRQ);
			OutputStream toSupplier=new HandlerChainOutputStream(connection.getOutputStream(), handlerChain);
			// A fresh marshaller per call, since marshallers, unlike the context, are not safe to
			// share across threads.
			jaxbContext.createMarshaller().marshal(request, toSupplier);
			toSupplier.close();	
			InputStream fromSupplier=new HandlerChainInputStream(connection.getInputStream(), handlerChain);
			// The reply stream is read only after the request stream is closed, which ends the
			// body the supplier receives.
			Object reply=jaxbContext.createUnmarshaller().unmarshal(fromSupplier);
			fromSupplier.close();
	        // A reply declared through the ObjectFactory arrives wrapped in a JAXBElement, so it
	        // is unwrapped before the cast to WmLowFareResponse.
	        if (reply instanceof JAXBElement){
	        	reply=((JAXBElement)reply).getValue();
	        }
	        WmLowFareResponse response=(WmLowFareResponse)reply;
			return response.getOTAAirLowFareSearchRS();
		} catch (Exception e) {
			// Any failure above, including handler setup errors already wrapped once, is wrapped
			// again here with the original as its cause.
			throw new RuntimeException("wmLowFare call failed: "+e.toString(),e);
		}
	}

	public String wmLowFareXml(
			@WebParam(name = "xmlRequest", targetNamespace = "http://dornefen.com/wsLowFare")
			String xmlRequest) {
		throw new RuntimeException("Plain XML/HTTP version not supported");
	}
	/**
	 * Public and static so other proxies can reuse it; WsUpdateSoapProxy takes its header from
	 * here.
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
	private static final Logger LOGGER = Logger.getLogger(WsLowFareSoapProxy.class.getName());
}
