package com.dortanex.xml.utilities;

import java.io.OutputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * DOM helpers. The JDK's own JAXP implementations are used, so the result does not depend on the
 * context class loader (OSGi).
 */
public class NodeUtility {

	/**
	 * A new namespace-aware parser; DocumentBuilders are not thread-safe, so each caller gets its own.
	 */
	public static DocumentBuilder getNewDOMParser() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newDefaultInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder();
	}

	/**
	 * The source's Document itself when it is a DOMSource over a Document, otherwise a copy.
	 */
	public static Document toDocument(Source source) throws TransformerException {
		if (source instanceof DOMSource && ((DOMSource) source).getNode() instanceof Document) {
			return (Document) ((DOMSource) source).getNode();
		}
		DOMResult result = new DOMResult();
		TransformerFactory.newDefaultInstance().newTransformer().transform(source, result);
		return (Document) result.getNode();
	}

	/**
	 * Writes the node as an XML document with a declaration of the given encoding; characters the
	 * encoding lacks become character references.
	 */
	public static void serialize(Node node, OutputStream out, String encoding) throws TransformerException {
		Transformer transformer = TransformerFactory.newDefaultInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
		transformer.transform(new DOMSource(node), new StreamResult(out));
	}

	/**
	 * The node as XML text without declaration.
	 */
	public static String toString(Node node) throws TransformerException {
		Transformer transformer = TransformerFactory.newDefaultInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter text = new StringWriter();
		transformer.transform(new DOMSource(node), new StreamResult(text));
		return text.toString();
	}
}
