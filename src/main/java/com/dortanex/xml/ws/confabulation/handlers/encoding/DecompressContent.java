/*
 * Restores an element from the Base64 text of the element a path selects: the text is decoded,
 * gunzipped and parsed, and the root of the parsed document takes the place of the selected
 * element. The message is changed in place and returned.
 */
package com.dortanex.xml.ws.confabulation.handlers.encoding;

import com.dortanex.xml.utilities.NodeUtility;
import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.handlers.DirectionalHandler;
import com.dortanex.xpath.xbobpath.XBobPath;
import com.dortanex.xpath.xbobpath.XBobPathBuilder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

import javax.xml.ws.WebServiceException;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Inverse of {@link CompressContent}: the text of the element the path selects is Base64 decoded
 * (line breaks allowed), gunzipped and parsed, and the resulting element replaces the selected one.
 */
public class DecompressContent extends DirectionalHandler {

	private final XBobPath path;

	public DecompressContent(Direction direction, String path) throws XPathExpressionException {
		super(direction);
		this.path = XBobPathBuilder.newInstance().parse(path);
	}

	@Override
	protected Document process(Document message, boolean outbound) throws Exception {
		Node target = path.evaluateNode(message);
		if (!(target instanceof Element)) {
			throw new WebServiceException("No element to decompress at " + path);
		}
		Document content;
		// The MIME decoder ignores line breaks, so wrapped text still decodes; bad gzip or XML
		// throws, and the base class wraps that failure.
		try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(target.getTextContent())))) {
			content = NodeUtility.getNewDOMParser().parse(in);
		}
		// importNode is needed because the parsed element belongs to a different Document.
		target.getParentNode().replaceChild(message.importNode(content.getDocumentElement(), true), target);
		return message;
	}
}
