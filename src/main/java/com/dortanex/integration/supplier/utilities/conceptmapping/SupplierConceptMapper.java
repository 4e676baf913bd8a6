package com.dortanex.integration.supplier.utilities.conceptmapping;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Maps concepts between the platform's (Dortanex) vocabulary and the supplier's, both ways.
 * <p>
 * Mapping file format (no namespace; element names are matched by local name):
 *
 * <pre>
 * &lt;conceptMappings&gt;
 *   &lt;mapping&gt;
 *     &lt;dortanex&gt;ADULT&lt;/dortanex&gt;
 *     &lt;supplier&gt;ADT&lt;/supplier&gt;
 *   &lt;/mapping&gt;
 *   &lt;mapping&gt;
 *     &lt;dortanex&gt;http://www.example.com/&lt;/dortanex&gt;&lt;dortanex&gt;SA&lt;/dortanex&gt;
 *     &lt;supplier&gt;ZC1234&lt;/supplier&gt;
 *   &lt;/mapping&gt;
 * &lt;/conceptMappings&gt;
 * </pre>
 *
 * Each {@code mapping} holds one or more {@code dortanex} and one or more {@code supplier} elements
 * (text is trimmed). {@link #mapToSupplierDomain} finds the mappings whose {@code dortanex} texts,
 * in order, equal the key tuple and returns their {@code supplier} texts;
 * {@link #mapToDortanexDomain} does the reverse. Results keep file order (several matching mappings
 * add up), are never null and are empty when nothing matches; a null key element matches nothing.
 * Immutable once loaded, so safe for concurrent use.
 */
public class SupplierConceptMapper {

	private final Map<List<String>, List<String>> toSupplier = new HashMap<List<String>, List<String>>();
	private final Map<List<String>, List<String>> toDortanex = new HashMap<List<String>, List<String>>();

	SupplierConceptMapper(InputStream in) throws IOException {
		Element root;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			root = dbf.newDocumentBuilder().parse(in).getDocumentElement();
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException("Malformed concept mapping file", e);
		}
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && "mapping".equals(n.getLocalName())) {
				List<String> dortanex = new ArrayList<String>();
				List<String> supplier = new ArrayList<String>();
				for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
					if (c instanceof Element && "dortanex".equals(c.getLocalName())) {
						dortanex.add(c.getTextContent().trim());
					} else if (c instanceof Element && "supplier".equals(c.getLocalName())) {
						supplier.add(c.getTextContent().trim());
					}
				}
				toSupplier.computeIfAbsent(dortanex, k -> new ArrayList<String>()).addAll(supplier);
				toDortanex.computeIfAbsent(supplier, k -> new ArrayList<String>()).addAll(dortanex);
			}
		}
		toSupplier.replaceAll((k, v) -> Collections.unmodifiableList(v));
		toDortanex.replaceAll((k, v) -> Collections.unmodifiableList(v));
	}

	/**
	 * @param platformConcepts the key tuple in the platform's vocabulary
	 * @return the supplier concepts mapped to it, in file order; empty if none
	 */
	public Collection<String> mapToSupplierDomain(String... platformConcepts) {
		return lookup(toSupplier, platformConcepts);
	}

	/**
	 * @param supplierConcepts the key tuple in the supplier's vocabulary
	 * @return the platform concepts mapped to it, in file order; empty if none
	 */
	public Collection<String> mapToDortanexDomain(String... supplierConcepts) {
		return lookup(toDortanex, supplierConcepts);
	}

	private static Collection<String> lookup(Map<List<String>, List<String>> map, String[] keys) {
		List<String> values = map.get(Arrays.asList(keys == null ? new String[0] : keys));
		return values == null ? Collections.<String>emptyList() : values;
	}
}
