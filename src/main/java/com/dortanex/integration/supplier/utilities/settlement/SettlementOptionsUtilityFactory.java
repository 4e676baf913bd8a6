/*
 * Parses the settlement options XML into one option per top-level option element, in document
 * order, and wraps them with a shared DatatypeFactory in a SettlementOptionsUtility. The single
 * factory instance keeps no state, so each call parses its own stream independently. Every failure
 * reaches the caller as an IOException: a null stream, a parse error, an unknown child element or
 * a bad duration.
 */
package com.dortanex.integration.supplier.utilities.settlement;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Creates {@link SettlementOptionsUtility}s (file format: see there).
 */
public class SettlementOptionsUtilityFactory {

	private static final SettlementOptionsUtilityFactory INSTANCE = new SettlementOptionsUtilityFactory();

	public static SettlementOptionsUtilityFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * Reads and closes the stream.
	 *
	 * @throws IOException if the stream is null (missing resource), unreadable or malformed
	 */
	public SettlementOptionsUtility getSettlementOptionsUtility(InputStream xml) throws IOException {
		if (xml == null) {
			throw new IOException("No settlement options stream (missing resource?)");
		}
		// try-with-resources closes the caller's stream on success and on every failure path.
		try (InputStream in = xml) {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Namespace awareness makes getLocalName return the element names; with a non-aware
			// parser it returns null, and no option or child element would be recognised.
			dbf.setNamespaceAware(true);
			Element root = dbf.newDocumentBuilder().parse(in).getDocumentElement();
			DatatypeFactory datatypeFactory = DatatypeFactory.newInstance();
			List<SettlementOptionsUtility.Option> options = new ArrayList<SettlementOptionsUtility.Option>();
			for (Node o = root.getFirstChild(); o != null; o = o.getNextSibling()) {
				// Text, comments and elements other than option under the root are skipped rather
				// than rejected.
				if (!(o instanceof Element) || !"option".equals(o.getLocalName())) {
					continue;
				}
				SettlementOptionsUtility.Option option = new SettlementOptionsUtility.Option();
				for (Node c = o.getFirstChild(); c != null; c = c.getNextSibling()) {
					if (!(c instanceof Element)) {
						continue;
					}
					String text = c.getTextContent().trim();
					switch (c.getLocalName()) {
					case "rateOwner":
						option.rateOwners.add(text);
						break;
					case "settleVia":
						option.settleVia.add(text);
						break;
					case "settlementMechanism":
						option.settlementMechanisms.add(text);
						break;
					case "settleWithin":
						// A later settleWithin in the same option replaces an earlier one. Invalid
						// duration text throws IllegalArgumentException, which the catch-all below
						// turns into IOException.
						option.settleWithin = datatypeFactory.newDuration(text);
						break;
					default:
						throw new IOException("Unknown settlement option element: " + c.getLocalName());
					}
				}
				options.add(option);
			}
			return new SettlementOptionsUtility(options, datatypeFactory);
		} catch (IOException e) {
			// Rethrown unchanged so the specific messages above are not wrapped a second time by
			// the catch-all.
			throw e;
		} catch (Exception e) {
			throw new IOException("Malformed settlement options: " + e.getMessage(), e);
		}
	}
}
