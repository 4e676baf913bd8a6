package com.dortanex.xml.ws.confabulation.chains;

import com.dortanex.xml.utilities.NodeUtility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.ws.handler.LogicalHandler;

import org.xml.sax.SAXException;

/**
 * Collects an XML document; close() parses it, runs the chain's handlers outbound (in list order),
 * writes the result to the target as UTF-8 and closes the target.
 */
public class HandlerChainOutputStream extends ByteArrayOutputStream {

	private final OutputStream target;
	@SuppressWarnings("rawtypes")
	private final List<LogicalHandler> chain;
	private boolean closed;

	@SuppressWarnings("rawtypes")
	public HandlerChainOutputStream(OutputStream target, List<LogicalHandler> chain) {
		this.target = target;
		this.chain = chain;
	}

	@Override
	public void close() throws IOException {
		if (closed) {
			return;
		}
		closed = true;
		try (OutputStream out = target) {
			NodeUtility.serialize(ChainContext.run(chain, true, NodeUtility.getNewDOMParser().parse(new ByteArrayInputStream(toByteArray()))), out, "UTF-8");
		} catch (ParserConfigurationException | SAXException | TransformerException e) {
			throw new IOException("Handler chain failed: " + e, e);
		}
	}
}
