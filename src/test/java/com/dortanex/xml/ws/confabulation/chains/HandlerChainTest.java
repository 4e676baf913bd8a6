/*
 * Checks that one list of handlers works in both directions. Written through
 * HandlerChainOutputStream, a request document comes out as a SOAP 1.1 envelope: the header holds
 * inserted content and the body holds the request, gzipped and base64-encoded. Read back through
 * HandlerChainInputStream with the same list, the envelope gives the request document again.
 * Recorder handlers at both ends of the list log which document element each direction presents to
 * them.
 */
package com.dortanex.xml.ws.confabulation.chains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dortanex.xml.utilities.NodeUtility;
import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.handlers.DirectionalHandler;
import com.dortanex.xml.ws.confabulation.handlers.encoding.CompressContent;
import com.dortanex.xml.ws.confabulation.handlers.encoding.DecompressContent;
import com.dortanex.xml.ws.confabulation.handlers.encoding.UnwrapSoapEnvelope;
import com.dortanex.xml.ws.confabulation.handlers.encoding.WrapInSoapEnvelope;
import com.dortanex.xml.ws.confabulation.handlers.manipulation.InsertContent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.xml.transform.stream.StreamSource;
import javax.xml.ws.handler.LogicalHandler;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class HandlerChainTest {

	private static final String SOAP11 = "http://schemas.xmlsoap.org/soap/envelope/";
	/**
	 * The non-ASCII character checks that the UTF-8 bytes survive compression, base64 and the
	 * round trip unchanged.
	 */
	private static final String REQUEST = "<p:req xmlns:p='urn:t'><p:a x='1'>h\u00e9llo</p:a></p:req>";

	/** Records the document element each time it runs. */
	private static class Recorder extends DirectionalHandler {
		private final String name;
		private final List<String> log;

		Recorder(String name, List<String> log) {
			super(Direction.Both);
			this.name = name;
			this.log = log;
		}

		/**
		 * The test relies on a null result leaving the message as it was, because later handlers
		 * still see the full message.
		 */
		@Override
		protected Document process(Document message, boolean outbound) {
			log.add(name + (outbound ? " out " : " in ") + message.getDocumentElement().getLocalName());
			return null;
		}
	}

	private static Document parse(byte[] xml) throws Exception {
		return NodeUtility.getNewDOMParser().parse(new ByteArrayInputStream(xml));
	}

	@Test
	@SuppressWarnings("rawtypes")
	public void outboundWrapsCompressedPayloadAndInboundRestoresIt() throws Exception {
		List<String> order = new ArrayList<String>();
		// The empty default namespace leaves TripXML in no namespace, and the assertion at 84
		// checks it stays that way inside the SOAP header.
		Element header = parse("<TripXML xmlns=\"\"><userName>U</userName></TripXML>".getBytes()).getDocumentElement();
		// Outbound, the handlers run in list order: record, compress, wrap, insert the header,
		// record. Inbound, they run from the end: record, unwrap, decompress, record. So the body
		// is unwrapped before it is decompressed. The assertions expect each handler to act only
		// in its own Direction.
		List<LogicalHandler> chain = Arrays.asList(new Recorder("first", order), new CompressContent(Direction.Outbound, "/*"),
				new WrapInSoapEnvelope(Direction.Outbound, "1.1"),
				new InsertContent(Direction.Outbound, header, "/soap11:Envelope/soap11:Header{xmlns:soap11='" + SOAP11 + "'}"),
				new DecompressContent(Direction.Inbound, "/*"), new UnwrapSoapEnvelope(Direction.Inbound), new Recorder("last", order));

		ByteArrayOutputStream wire = new ByteArrayOutputStream();
		OutputStream out = new HandlerChainOutputStream(wire, chain);
		out.write(REQUEST.getBytes(StandardCharsets.UTF_8));
		// The wire bytes are inspected only after the stream is closed.
		out.close();

		// Envelope/Header/TripXML and Envelope/Body/p:req holding base64(gzip(the request document))
		Element envelope = parse(wire.toByteArray()).getDocumentElement();
		assertEquals("{" + SOAP11 + "}Envelope", "{" + envelope.getNamespaceURI() + "}" + envelope.getLocalName());
		// These casts assume the serialized envelope has no whitespace text nodes between its
		// elements.
		Element soapHeader = (Element) envelope.getFirstChild();
		assertEquals("Header", soapHeader.getLocalName());
		Element tripXml = (Element) soapHeader.getFirstChild();
		assertEquals("TripXML", tripXml.getLocalName());
		assertNull(tripXml.getNamespaceURI());
		assertEquals("U", tripXml.getTextContent());
		// The body must be the header's next sibling, so the inserted header comes first.
		Element body = (Element) soapHeader.getNextSibling();
		assertEquals("Body", body.getLocalName());
		Element payload = (Element) body.getFirstChild();
		assertEquals("urn:t", payload.getNamespaceURI());
		// Reverses the encoding step by step: base64-decode, then gunzip, then parse the original
		// request document.
		try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(payload.getTextContent())))) {
			assertEquals("h\u00e9llo", NodeUtility.getNewDOMParser().parse(in).getDocumentElement().getTextContent());
		}

		// the wire message back (as a stand-in echoing it would send) gives the request again
		Document reply = NodeUtility.toDocument(new StreamSource(new InputStreamReader(new HandlerChainInputStream(new ByteArrayInputStream(wire.toByteArray()), chain))));
		Element root = reply.getDocumentElement();
		assertEquals("urn:t", root.getNamespaceURI());
		assertEquals("req", root.getLocalName());
		// The first child p:a still carries x='1', so attributes survive the round trip as well as
		// text.
		assertEquals("1", ((Element) root.getFirstChild()).getAttribute("x"));
		assertEquals("h\u00e9llo", root.getTextContent());

		// The first Recorder sees req going out and coming back. The last one sees the Envelope in
		// both directions.
		assertEquals(Arrays.asList("first out req", "last out Envelope", "last in Envelope", "first in req"), order);
	}
}
