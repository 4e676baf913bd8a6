/*
 * Runs an XSLT stylesheet over each message and passes on its output as a new Document. The
 * stylesheet is read from the given class loader and compiled into Templates once. Every call
 * takes a fresh Transformer from it, since a Templates object may be shared but a Transformer may
 * not.
 */
package com.dortanex.xml.ws.confabulation.handlers.manipulation;

import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.handlers.DirectionalHandler;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.transform.Templates;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

/**
 * Replaces the message with the result of an XSLT stylesheet, loaded and compiled once from a
 * class loader resource (a missing or invalid stylesheet fails construction).
 */
public class TransformMessage extends DirectionalHandler {

	private final Templates stylesheet;

	public TransformMessage(Direction direction, String resourcePath, ClassLoader loader) throws IOException, TransformerConfigurationException {
		super(direction);
		URL resource = loader.getResource(resourcePath);
		if (resource == null) {
			throw new FileNotFoundException("Stylesheet not found: " + resourcePath);
		}
		try (InputStream in = resource.openStream()) {
			// Giving the resource URL as the system id lets relative xsl:import and xsl:include
			// resolve against the stylesheet's own location.
			stylesheet = TransformerFactory.newDefaultInstance().newTemplates(new StreamSource(in, resource.toExternalForm()));
		}
	}

	@Override
	protected Document process(Document message, boolean outbound) throws Exception {
		DOMResult result = new DOMResult();
		stylesheet.newTransformer().transform(new DOMSource(message), result);
		// A DOMResult created without a node receives a new Document from the transform.
		return (Document) result.getNode();
	}
}
