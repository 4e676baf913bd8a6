/*
 * Replaces a SOAP 1.1 or 1.2 envelope document with the first element of its Body, reversing
 * WrapInSoapEnvelope. The envelope is checked, the first Body child is located by
 * firstChildElement, and a Fault becomes an exception. Namespace declarations are then carried
 * down before the content is moved up in the same Document.
 */
package com.dortanex.xml.ws.confabulation.handlers.encoding;

import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.handlers.DirectionalHandler;

import javax.xml.XMLConstants;
import javax.xml.ws.WebServiceException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Makes the first element in the SOAP 1.1 or 1.2 Body the document element. Namespace
 * declarations of the Envelope and Body are copied onto it (they may be used in attribute values
 * such as xsi:type). A SOAP Fault throws a WebServiceException with its fault string.
 */
public class UnwrapSoapEnvelope extends DirectionalHandler {

	public UnwrapSoapEnvelope(Direction direction) {
		super(direction);
	}

	@Override
	protected Document process(Document message, boolean outbound) {
		Element envelope = message.getDocumentElement();
		String soap = envelope.getNamespaceURI();
		if (!"Envelope".equals(envelope.getLocalName()) || !(WrapInSoapEnvelope.SOAP11.equals(soap) || WrapInSoapEnvelope.SOAP12.equals(soap))) {
			throw new WebServiceException("Not a SOAP envelope: {" + soap + "}" + envelope.getLocalName());
		}
		Element body = firstChildElement(envelope, soap, "Body");
		// Only the first element in the Body counts; any later siblings are lost when the envelope
		// is replaced.
		Element content = body == null ? null : firstChildElement(body, null, null);
		if (content == null) {
			throw new WebServiceException("SOAP message without Body content");
		}
		if (soap.equals(content.getNamespaceURI()) && "Fault".equals(content.getLocalName())) {
			// SOAP 1.1 holds the reason in faultstring and 1.2 in Text, each matched in any
			// namespace; when neither is found, the whole Fault's text is used.
			Node reason = content.getElementsByTagNameNS("*", WrapInSoapEnvelope.SOAP11.equals(soap) ? "faultstring" : "Text").item(0);
			throw new WebServiceException("SOAP fault: " + (reason == null ? content.getTextContent() : reason.getTextContent()).trim());
		}
		for (Element scope : new Element[] { body, envelope }) {
			NamedNodeMap attributes = scope.getAttributes();
			for (int i = 0; i < attributes.getLength(); i++) {
				Attr a = (Attr) attributes.item(i);
				// Body is visited before Envelope and existing declarations are kept, so the
				// innermost wins: xmlns:x on both gives content the Body's value.
				if (XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(a.getNamespaceURI()) && !content.hasAttributeNS(a.getNamespaceURI(), a.getLocalName())) {
					content.setAttributeNS(a.getNamespaceURI(), a.getName(), a.getValue());
				}
			}
		}
		message.replaceChild(content, envelope);
		return message;
	}

	private static Element firstChildElement(Element parent, String namespace, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			// A null localName accepts any element, and namespace is compared only when a
			// localName is given.
			if (n instanceof Element && (localName == null || (namespace.equals(n.getNamespaceURI()) && localName.equals(n.getLocalName())))) {
				return (Element) n;
			}
		}
		return null;
	}
}
