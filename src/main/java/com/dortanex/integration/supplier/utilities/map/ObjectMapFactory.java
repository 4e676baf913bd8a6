/*
 * Builds an ObjectMap from a mapping XML stream. It parses the stream with a namespace-aware DOM
 * parser, walks each entry under the root, and for each value stores its trimmed text together
 * with a serialised copy of the element to unmarshal later. Keys and values are gathered per entry
 * and merged by key tuple, so entries with the same keys add up their values in file order. Every
 * failure other than an IOException is wrapped in an IOException.
 */
package com.dortanex.integration.supplier.utilities.map;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Creates {@link ObjectMap}s (file format: see {@link ObjectMap}).
 */
public class ObjectMapFactory {

	private static final ObjectMapFactory INSTANCE = new ObjectMapFactory();

	public static ObjectMapFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * Reads and closes the stream.
	 *
	 * @param xml the mapping file; null (a missing resource) gives an IOException
	 * @param context the context for unmarshalling non-String values, or null
	 * @throws IOException if the stream is null, unreadable or not a well-formed mapping file
	 */
	public ObjectMap createObjectMap(InputStream xml, JAXBContext context) throws IOException {
		if (xml == null) {
			throw new IOException("No object map stream (missing resource?)");
		}
		try (InputStream in = xml) {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// getLocalName() returns null for nodes from a parser that is not namespace-aware, so
			// without this no entry, key or value would match.
			dbf.setNamespaceAware(true);
			Element root = dbf.newDocumentBuilder().parse(in).getDocumentElement();
			Transformer serialiser = TransformerFactory.newInstance().newTransformer();
			// The value XML goes to JAXB as a fragment, so no declaration is written.
			serialiser.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			Map<List<String>, List<String[]>> entries = new HashMap<List<String>, List<String[]>>();
			for (Node e = root.getFirstChild(); e != null; e = e.getNextSibling()) {
				if (!(e instanceof Element) || !"entry".equals(e.getLocalName())) {
					continue;
				}
				List<String> keys = new ArrayList<String>();
				List<String[]> values = new ArrayList<String[]>();
				for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
					if (c instanceof Element && "key".equals(c.getLocalName())) {
						keys.add(c.getTextContent().trim());
					} else if (c instanceof Element && "value".equals(c.getLocalName())) {
						// Starts from the value element itself and is replaced by its first child
						// element, if any: for <value><x>A</x></value> the stored XML is the x
						// element, and for <value>A</value> it is the value element.
						Node source = c;
						for (Node v = c.getFirstChild(); v != null; v = v.getNextSibling()) {
							if (v instanceof Element) {
								source = v;
								break;
							}
						}
						StringWriter out = new StringWriter();
						serialiser.transform(new DOMSource(source), new StreamResult(out));
						values.add(new String[] { c.getTextContent().trim(), out.toString() });
					}
				}
				entries.computeIfAbsent(Collections.unmodifiableList(keys), k -> new ArrayList<String[]>()).addAll(values);
			}
			return new ObjectMap(entries, context);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("Malformed object map: " + e.getMessage(), e);
		}
	}
}
