package com.dortanex.xml.ws.confabulation.chains;

import com.dortanex.xml.utilities.NodeUtility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.ws.handler.LogicalHandler;

import org.xml.sax.SAXException;

/**
 * Reads and closes the source XML document at construction, runs the chain's handlers inbound (in
 * reverse list order) and serves the result. The result is written in US-ASCII, non-ASCII
 * characters as character references, so it reads the same through a Reader of any
 * ASCII-compatible default charset.
 */
public class HandlerChainInputStream extends ByteArrayInputStream {

	@SuppressWarnings("rawtypes")
	public HandlerChainInputStream(InputStream source, List<LogicalHandler> chain) throws IOException {
		super(process(source, chain));
	}

	@SuppressWarnings("rawtypes")
	private static byte[] process(InputStream source, List<LogicalHandler> chain) throws IOException {
		try (InputStream in = source) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			NodeUtility.serialize(ChainContext.run(chain, false, NodeUtility.getNewDOMParser().parse(in)), out, "US-ASCII");
			return out.toByteArray();
		} catch (ParserConfigurationException | SAXException | TransformerException e) {
			throw new IOException("Handler chain failed: " + e, e);
		}
	}
}
