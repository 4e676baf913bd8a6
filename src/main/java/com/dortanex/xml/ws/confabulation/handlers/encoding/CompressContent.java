package com.dortanex.xml.ws.confabulation.handlers.encoding;

import com.dortanex.xml.utilities.NodeUtility;
import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.handlers.DirectionalHandler;
import com.dortanex.xpath.xbobpath.XBobPath;
import com.dortanex.xpath.xbobpath.XBobPathBuilder;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.Base64;
import java.util.zip.GZIPOutputStream;

import javax.xml.ws.WebServiceException;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Replaces the content of the element the path selects with one text node: the Base64 (RFC 4648,
 * no line breaks) of the gzip of that whole element (tag, namespace declarations, attributes and
 * content) serialised as a UTF-8 XML document. The element itself stays, so that it can still be
 * wrapped; {@link DecompressContent} restores it.
 */
public class CompressContent extends DirectionalHandler {

	private final XBobPath path;

	public CompressContent(Direction direction, String path) throws XPathExpressionException {
		super(direction);
		this.path = XBobPathBuilder.newInstance().parse(path);
	}

	@Override
	protected Document process(Document message, boolean outbound) throws Exception {
		Node target = path.evaluateNode(message);
		if (!(target instanceof Element)) {
			throw new WebServiceException("No element to compress at " + path);
		}
		ByteArrayOutputStream compressed = new ByteArrayOutputStream();
		try (OutputStream gzip = new GZIPOutputStream(compressed)) {
			NodeUtility.serialize(target, gzip, "UTF-8");
		}
		while (target.hasChildNodes()) {
			target.removeChild(target.getFirstChild());
		}
		target.appendChild(message.createTextNode(Base64.getEncoder().encodeToString(compressed.toByteArray())));
		return message;
	}
}
