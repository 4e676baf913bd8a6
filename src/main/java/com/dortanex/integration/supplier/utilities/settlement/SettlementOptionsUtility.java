package com.dortanex.integration.supplier.utilities.settlement;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

import com.dortanex.transit._2008a.availability.Quote;

/**
 * Fills in how and by when a quote must be settled, from the settlement options file.
 * <p>
 * File format (mappings/settlementOptions.xml; no namespace; element names matched by local name):
 *
 * <pre>
 * &lt;settlementOptions&gt;
 *   &lt;option&gt;
 *     &lt;rateOwner&gt;http://www.example.com/&lt;/rateOwner&gt;
 *     &lt;settleVia&gt;http://www.travel-agency.example&lt;/settleVia&gt;
 *     &lt;settlementMechanism&gt;http://en.wikipedia.org/wiki/Credit_card&lt;/settlementMechanism&gt;
 *     &lt;settleWithin&gt;PT24H&lt;/settleWithin&gt;
 *   &lt;/option&gt;
 * &lt;/settlementOptions&gt;
 * </pre>
 *
 * The first {@code option} that applies to a quote is used: an option with {@code rateOwner}
 * elements applies only to quotes whose rate source's rate owner (the credential's corporate info)
 * is one of them; one without applies to every quote. It adds its {@code settleVia} and
 * {@code settlementMechanism} URIs (zero or more each) to the quote and, with a
 * {@code settleWithin} (xs:duration), sets the quote's settle-by to now plus that duration.
 * No applicable option leaves the quote unchanged. Immutable once loaded.
 */
public class SettlementOptionsUtility {

	private static final Logger logger = Logger.getLogger(SettlementOptionsUtility.class.getName());

	static class Option {
		final List<String> rateOwners = new ArrayList<String>();
		final List<String> settleVia = new ArrayList<String>();
		final List<String> settlementMechanisms = new ArrayList<String>();
		Duration settleWithin;
	}

	private final List<Option> options;
	private final DatatypeFactory datatypeFactory;

	SettlementOptionsUtility(List<Option> options, DatatypeFactory datatypeFactory) {
		this.options = options;
		this.datatypeFactory = datatypeFactory;
	}

	/**
	 * Applies the first applicable option to the quote (see the class description).
	 *
	 * @param now the current time, start of the settle-within period
	 */
	public void populateQuoteSettlementDetails(Quote quote, GregorianCalendar now) {
		String rateOwner = quote.getRateSource() != null ? quote.getRateSource().getRateOwner() : null;
		for (Option option : options) {
			if (option.rateOwners.isEmpty() || option.rateOwners.contains(rateOwner)) {
				quote.getSettleVia().addAll(option.settleVia);
				quote.getSettlementMechanism().addAll(option.settlementMechanisms);
				if (option.settleWithin != null) {
					XMLGregorianCalendar settleBy = datatypeFactory.newXMLGregorianCalendar(now);
					settleBy.add(option.settleWithin);
					quote.setSettleBy(settleBy);
				}
				return;
			}
		}
		logger.fine("No settlement option applies to quote " + quote.getUri());
	}
}
