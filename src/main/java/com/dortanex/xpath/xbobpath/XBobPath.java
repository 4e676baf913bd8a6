package com.dortanex.xpath.xbobpath;

import com.dortanex.xml.utilities.NodeUtility;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A compiled XBobPath expression (see {@link XBobPathBuilder}). The context must be a DOM node;
 * an element that is not the root of its document is evaluated as a document of its own, so that
 * "//" searches only the element. Evaluation is synchronized, since JAXP expressions are not
 * thread-safe.
 */
public class XBobPath {

	private final String expression;
	private final XPathExpression compiled;

	XBobPath(String expression, XPathExpression compiled) {
		this.expression = expression;
		this.compiled = compiled;
	}

	/**
	 * The XPath string value of the result: the first node's text or attribute value, "" when
	 * nothing matches.
	 */
	public synchronized String evaluate(Object context) throws XPathExpressionException {
		return compiled.evaluate(contextNode(context));
	}

	/**
	 * The first node selected (in document order), or null. A Document context is used as is, so
	 * the node can be changed in place.
	 */
	public synchronized Node evaluateNode(Object context) throws XPathExpressionException {
		return (Node) compiled.evaluate(contextNode(context), XPathConstants.NODE);
	}

	@Override
	public String toString() {
		return expression;
	}

	private static Node contextNode(Object context) throws XPathExpressionException {
		if (!(context instanceof Node)) {
			throw new XPathExpressionException("Cannot evaluate against " + (context == null ? "null" : context.getClass().getName()));
		}
		Node node = (Node) context;
		if (node instanceof Element && node.getParentNode() != node.getOwnerDocument()) {
			try {
				Document own = NodeUtility.getNewDOMParser().newDocument();
				own.appendChild(own.importNode(node, true));
				return own;
			} catch (ParserConfigurationException e) {
				throw new XPathExpressionException(e);
			}
		}
		return node;
	}
}
