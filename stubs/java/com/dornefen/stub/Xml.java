package com.dornefen.stub;

import com.dortanex.xml.utilities.NodeUtility;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.dom.DOMResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Part of the DorneFen supplier stand-in: DOM reading and writing of the supplier's messages. The
 * stand-in reads requests and writes replies as XML and lets JAXB convert them from and to the
 * com.dornefen client classes, so the wire shape is the one those classes bind. Elements are found
 * by local name, whatever their namespace.
 */
final class Xml {

	private Xml() {
	}

	/** All descendants of the node with the local name, in document order. */
	static List<Element> all(Node node, String localName) {
		NodeList found = node instanceof Document ? ((Document) node).getElementsByTagNameNS("*", localName)
				: ((Element) node).getElementsByTagNameNS("*", localName);
		List<Element> result = new ArrayList<>();
		for (int i = 0; i < found.getLength(); i++) {
			result.add((Element) found.item(i));
		}
		return result;
	}

	/** The first descendant with the local name, or null. */
	static Element first(Node node, String localName) {
		List<Element> found = all(node, localName);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The attribute's value, or null if the element is null or has no such attribute. */
	static String attr(Element element, String name) {
		return element == null || !element.hasAttribute(name) ? null : element.getAttribute(name);
	}

	/** The trimmed text of the first descendant with the local name, or null. */
	static String text(Node node, String localName) {
		Element found = first(node, localName);
		return found == null ? null : found.getTextContent().trim();
	}

	/** A new document whose root element has the name in the namespace. */
	static Element root(String namespace, String name) {
		try {
			Document document = NodeUtility.getNewDOMParser().newDocument();
			return (Element) document.appendChild(document.createElementNS(namespace, name));
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Appends an element in the parent's namespace with the attributes given as name, value pairs
	 * (null values are left out).
	 */
	static Element add(Element parent, String name, Object... attributes) {
		Element child = (Element) parent.appendChild(parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), name));
		for (int i = 0; i < attributes.length; i += 2) {
			if (attributes[i + 1] != null) {
				child.setAttribute((String) attributes[i], String.valueOf(attributes[i + 1]));
			}
		}
		return child;
	}

	/** Appends an element holding only text. */
	static Element addText(Element parent, String name, String text, Object... attributes) {
		Element child = add(parent, name, attributes);
		child.setTextContent(text);
		return child;
	}

	/**
	 * Binds the element to the type, failing on anything the type does not expect, so that a reply
	 * the client classes could not read fully is caught here.
	 */
	static <T> T unmarshal(JAXBContext context, Element element, Class<T> type) throws JAXBException {
		return strict(context).unmarshal(element, type).getValue();
	}

	/** Binds a root element (a com.dornefen response wrapper) strictly, as above. */
	static Object unmarshal(JAXBContext context, Element element) throws JAXBException {
		return strict(context).unmarshal(element);
	}

	private static Unmarshaller strict(JAXBContext context) throws JAXBException {
		Unmarshaller unmarshaller = context.createUnmarshaller();
		unmarshaller.setEventHandler(event -> false);
		return unmarshaller;
	}

	/** The object as an element of the given name, as the client sent it. */
	static <T> Element marshal(JAXBContext context, String namespace, String name, Class<T> type, T value) throws JAXBException {
		DOMResult result = new DOMResult();
		context.createMarshaller().marshal(new JAXBElement<T>(new QName(namespace, name), type, value), result);
		return ((Document) result.getNode()).getDocumentElement();
	}
}
