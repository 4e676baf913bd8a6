package com.dortanex.xml.ws.confabulation.handlers.manipulation;

import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.handlers.DirectionalHandler;
import com.dortanex.xpath.xbobpath.XBobPath;
import com.dortanex.xpath.xbobpath.XBobPathBuilder;

import javax.xml.ws.WebServiceException;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Appends a copy of the content as the last child of the first node the path selects; a path that
 * selects nothing throws WebServiceException. The content node itself is left untouched.
 */
public class InsertContent extends DirectionalHandler {

	private final Node content;
	private final XBobPath path;

	public InsertContent(Direction direction, Node content, String path) throws XPathExpressionException {
		super(direction);
		this.content = content;
		this.path = XBobPathBuilder.newInstance().parse(path);
	}

	@Override
	protected Document process(Document message, boolean outbound) throws Exception {
		Node target = path.evaluateNode(message);
		if (target == null) {
			throw new WebServiceException("Nothing to insert into at " + path);
		}
		target.appendChild(message.importNode(content, true));
		return message;
	}
}
