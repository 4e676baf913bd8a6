package com.dornefen.stub;

import com.dornefen.DorneFenJAXBContext;
import com.dortanex.xml.utilities.NodeUtility;
import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.chains.HandlerChainInputStream;
import com.dortanex.xml.ws.confabulation.chains.HandlerChainOutputStream;
import com.dortanex.xml.ws.confabulation.handlers.encoding.CompressContent;
import com.dortanex.xml.ws.confabulation.handlers.encoding.DecompressContent;
import com.dortanex.xml.ws.confabulation.handlers.encoding.UnwrapSoapEnvelope;
import com.dortanex.xml.ws.confabulation.handlers.encoding.WrapInSoapEnvelope;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.ws.Endpoint;
import javax.xml.ws.handler.LogicalHandler;

import org.w3c.dom.Element;

/**
 * Stands in for the outside supplier DorneFen: its six web services on one HTTP server on
 * localhost, sharing the PNRs kept in memory. Low fare (/wsLowFare), low fare plus
 * (/wsLowFarePlus) and update (/wsUpdate) take the adapter's plain-HTTP SOAP 1.1 posts: the
 * request goes through the inverse of the proxy's handler chain (envelope unwrapped, content
 * decompressed for the low-fare services), the reply is bound to the com.dornefen response wrapper
 * with JAXB and sent through the same chain (content compressed, wrapped in an envelope). Travel
 * build, PNR cancel and issue ticket are JAX-WS endpoints that serve their WSDL at ?wsdl under the
 * service and port names the adapter's Service classes use.
 */
public class DorneFenStandIn {

	private static final Logger LOGGER = Logger.getLogger(DorneFenStandIn.class.getName());

	private interface Service {
		Element answer(Element request) throws Exception;
	}

	private final Map<String, Pnr> pnrs = new ConcurrentHashMap<>();
	private final List<Endpoint> endpoints = new ArrayList<>();
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private HttpServer server;

	private DorneFenStandIn() {
	}

	/**
	 * Starts the six services on localhost.
	 *
	 * @param port the port, 0 for any free one
	 */
	public static DorneFenStandIn start(int port) throws Exception {
		DorneFenStandIn standIn = new DorneFenStandIn();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.setExecutor(standIn.executor);
		JAXBContext lowFare = JAXBContext.newInstance(com.dornefen.wslowfare.ObjectFactory.class);
		JAXBContext lowFarePlus = JAXBContext.newInstance(com.dornefen.wslowfareplus.ObjectFactory.class);
		server.createContext("/wsLowFare", exchange -> standIn.serve(exchange, lowFare, true, LowFareSearch::search));
		server.createContext("/wsLowFarePlus", exchange -> standIn.serve(exchange, lowFarePlus, true, LowFareSearch::search));
		JAXBContext update = DorneFenJAXBContext.getContext();
		server.createContext("/wsUpdate", exchange -> standIn.serve(exchange, update, false,
				request -> PnrUpdateService.update(request, standIn.pnrs)));
		standIn.publish(server, "/wsTravelBuild", new TravelBuildService(standIn.pnrs));
		standIn.publish(server, "/wsPNRCancel", new PNRCancelService(standIn.pnrs));
		standIn.publish(server, "/wsIssueTicket", new IssueTicketService(standIn.pnrs));
		server.start();
		standIn.server = server;
		LOGGER.info("DorneFen stand-in listening on port " + server.getAddress().getPort());
		return standIn;
	}

	private void publish(HttpServer server, String path, Object implementation) {
		Endpoint endpoint = Endpoint.create(implementation);
		endpoint.publish(server.createContext(path));
		endpoints.add(endpoint);
	}

	/**
	 * The services' addresses under the configuration keys of the adapter's Component.setupEndpoint;
	 * the JAX-WS ones are their WSDL addresses.
	 */
	public Map<String, String> urls() {
		String base = "http://localhost:" + server.getAddress().getPort();
		Map<String, String> urls = new LinkedHashMap<>();
		urls.put("supplier.wsdl.dornefen.url", base + "/wsLowFare");
		urls.put("supplier.wsdl.traveltalklowfareplus.url", base + "/wsLowFarePlus");
		urls.put("supplier.wsdl.travelbuild.url", base + "/wsTravelBuild?wsdl");
		urls.put("supplier.wsdl.travelcancel.url", base + "/wsPNRCancel?wsdl");
		urls.put("supplier.wsdl.travelissueticket.url", base + "/wsIssueTicket?wsdl");
		urls.put("supplier.wsdl.travelupdate.url", base + "/wsUpdate");
		return urls;
	}

	/** The PNR with the record locator, or null if travel build made none. */
	public Pnr pnr(String locator) {
		return pnrs.get(locator);
	}

	public void stop() {
		endpoints.forEach(Endpoint::stop);
		server.stop(0);
		executor.shutdownNow();
	}

	/**
	 * One plain-HTTP call: the request passes the chain inbound (envelope unwrapped, then content
	 * decompressed), the reply outbound (content compressed, then wrapped), as the proxy's chain
	 * does in the other direction. A failure is answered with HTTP 500, which the proxy reports.
	 */
	@SuppressWarnings("rawtypes")
	private void serve(HttpExchange exchange, JAXBContext context, boolean compressed, Service service) throws IOException {
		try {
			List<LogicalHandler> chain = compressed
					? List.of(new DecompressContent(Direction.Inbound, "/*"), new CompressContent(Direction.Outbound, "/*"),
							new WrapInSoapEnvelope(Direction.Outbound, "1.1"), new UnwrapSoapEnvelope(Direction.Inbound))
					: List.of(new WrapInSoapEnvelope(Direction.Outbound, "1.1"), new UnwrapSoapEnvelope(Direction.Inbound));
			Element request = NodeUtility.getNewDOMParser().parse(new HandlerChainInputStream(exchange.getRequestBody(), chain)).getDocumentElement();
			Object reply = Xml.unmarshal(context, service.answer(request));
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			OutputStream out = new HandlerChainOutputStream(body, chain);
			context.createMarshaller().marshal(reply, out);
			out.close();
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(200, body.size());
			body.writeTo(exchange.getResponseBody());
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "DorneFen stand-in failed on " + exchange.getRequestURI(), e);
			exchange.sendResponseHeaders(500, -1);
		} finally {
			exchange.close();
		}
	}
}
