package com.dortanex.xpath.xbobpath;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.namespace.NamespaceContext;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

/**
 * Parses XBobPath expressions: XPath 1.0 followed by zero or more namespace binding blocks
 * <code>{xmlns:prefix='uri'}</code>, where a step may also be written <code>*:name</code> to match
 * that local name in any namespace (<code>*:Source[1]</code> becomes
 * <code>*[local-name()='Source'][1]</code>). The builder holds no state, so one instance may be
 * shared by any number of threads; each parse gets its own JAXP objects.
 */
public class XBobPathBuilder {

	private static final Pattern TRAILING_BINDING = Pattern.compile("\\{\\s*xmlns:([^\\s=}]+)\\s*=\\s*(['\"])([^'\"]*)\\2\\s*\\}\\s*$");
	// String literals are matched too, so that "*:" inside them is left alone.
	private static final Pattern ANY_NAMESPACE_STEP = Pattern.compile("'[^']*'|\"[^\"]*\"|\\*:([\\p{L}_][\\p{L}\\p{N}_.\\-]*)");

	public static XBobPathBuilder newInstance() {
		return new XBobPathBuilder();
	}

	/**
	 * Compiles the expression; a syntax error or an unbound prefix throws.
	 */
	public XBobPath parse(String expression) throws XPathExpressionException {
		Map<String, String> bindings = new HashMap<String, String>();
		String path = expression.trim();
		for (Matcher m = TRAILING_BINDING.matcher(path); m.find(); m = TRAILING_BINDING.matcher(path)) {
			bindings.putIfAbsent(m.group(1), m.group(3));
			path = path.substring(0, m.start()).trim();
		}
		Matcher m = ANY_NAMESPACE_STEP.matcher(path);
		StringBuilder xpath = new StringBuilder();
		while (m.find()) {
			m.appendReplacement(xpath, m.group(1) == null ? Matcher.quoteReplacement(m.group()) : "*[local-name()='$1']");
		}
		m.appendTail(xpath);
		XPath compiler = XPathFactory.newDefaultInstance().newXPath();
		compiler.setNamespaceContext(new NamespaceContext() {
			public String getNamespaceURI(String prefix) {
				// null (not "") for an unbound prefix makes compilation fail instead of matching nothing
				return bindings.get(prefix);
			}
			public String getPrefix(String namespaceURI) {
				return null;
			}
			public Iterator<String> getPrefixes(String namespaceURI) {
				return Collections.emptyIterator();
			}
		});
		return new XBobPath(expression, compiler.compile(xpath.toString()));
	}
}
