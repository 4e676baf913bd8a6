/*
 * Wraps the message's document element in a SOAP envelope whose version is chosen at construction,
 * the form that UnwrapSoapEnvelope reverses. The payload is detached, placed in a new Body after
 * an empty Header, and the envelope becomes the document element of the same Document.
 */
package com.dortanex.xml.ws.confabulation.handlers.encoding;

import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.handlers.DirectionalHandler;

import javax.xml.XMLConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Moves the document element into <code>soap:Envelope/soap:Body</code>, after an empty
 * <code>soap:Header</code> (always present, so that content can be inserted into it).
 */
public class WrapInSoapEnvelope extends DirectionalHandler {

	/**
	 * Shared with UnwrapSoapEnvelope, which accepts exactly these two envelope namespaces.
	 */
	static final String SOAP11 = "http://schemas.xmlsoap.org/soap/envelope/";
	static final String SOAP12 = "http://www.w3.org/2003/05/soap-envelope";

	private final String namespace;

	/**
	 * @param soapVersion "1.1" or "1.2"; anything else throws IllegalArgumentException
	 */
	public WrapInSoapEnvelope(Direction direction, String soapVersion) {
		super(direction);
		if ("1.1".equals(soapVersion)) {
			namespace = SOAP11;
		} else if ("1.2".equals(soapVersion)) {
			namespace = SOAP12;
		} else {
			throw new IllegalArgumentException("Unknown SOAP version: " + soapVersion);
		}
	}

	@Override
	protected Document process(Document message, boolean outbound) {
		Element payload = message.getDocumentElement();
		// Detaching comes first because a Document may hold only one element child.
		message.removeChild(payload);
		Element envelope = message.createElementNS(namespace, "soap:Envelope");
		envelope.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:soap", namespace);
		envelope.appendChild(message.createElementNS(namespace, "soap:Header"));
		envelope.appendChild(message.createElementNS(namespace, "soap:Body")).appendChild(payload);
		message.appendChild(envelope);
		return message;
	}
}
