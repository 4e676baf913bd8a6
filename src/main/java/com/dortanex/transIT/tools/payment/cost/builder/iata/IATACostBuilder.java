package com.dortanex.transIT.tools.payment.cost.builder.iata;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import com.dortanex.transit._2008a.payment.Cost;

/**
 * Builds the cost tree of an air fare from its IATA fare breakdown.
 */
public class IATACostBuilder {

	private static final String GROSS = "http://en.wikipedia.org/wiki/Gross_(economics)";
	private static final String NET = "http://en.wikipedia.org/wiki/Net_(economics)";
	private static final String TAX = "http://en.wikipedia.org/wiki/Tax";
	private static final String AIRPORT_TAX = "http://en.wikipedia.org/wiki/Airport_tax";
	private static final String FUEL_SURCHARGE = "http://en.wikipedia.org/wiki/Fuel_surcharge";

	/**
	 * Builds a gross cost of {@code total} whose components are the net {@code base} and one cost per
	 * tax code, in code order, typed by the code: YQ/YR (carrier-imposed surcharges) as fuel
	 * surcharge; a code that is the ISO country code of the country of sale or of a visited country
	 * (that country's own tax) as tax; any other two-character IATA code as airport tax. The
	 * amounts are taken as given.
	 *
	 * @param saleCountry ISO code of the country of sale
	 * @param visitedCountries ISO codes of the countries the journey touches (may be empty)
	 * @param taxes amount per IATA tax code
	 * @throws UnsupportedTaxCodesException naming every code that is not two letters/digits
	 */
	public static Cost buildCost(String saleCountry, Set<String> visitedCountries, String currency, BigDecimal total, BigDecimal base,
			Map<String, BigDecimal> taxes) throws UnsupportedTaxCodesException {
		Cost gross = cost(currency, total, GROSS);
		gross.getComponent().add(cost(currency, base, NET));
		Set<String> unsupported = new TreeSet<String>();
		Map<String, BigDecimal> sorted = new TreeMap<String, BigDecimal>();
		if (taxes != null) {
			for (Map.Entry<String, BigDecimal> tax : taxes.entrySet()) {
				if (tax.getKey() == null || !tax.getKey().matches("[A-Z0-9]{2}")) {
					unsupported.add(String.valueOf(tax.getKey()));
				} else {
					sorted.put(tax.getKey(), tax.getValue());
				}
			}
		}
		if (!unsupported.isEmpty()) {
			throw new UnsupportedTaxCodesException("Unsupported tax codes: " + unsupported);
		}
		for (Map.Entry<String, BigDecimal> tax : sorted.entrySet()) {
			String code = tax.getKey();
			String type = code.equals("YQ") || code.equals("YR") ? FUEL_SURCHARGE
					: code.equals(saleCountry) || (visitedCountries != null && visitedCountries.contains(code)) ? TAX : AIRPORT_TAX;
			gross.getComponent().add(cost(currency, tax.getValue(), type));
		}
		return gross;
	}

	private static Cost cost(String currency, BigDecimal amount, String type) {
		Cost cost = new Cost();
		cost.setCurrency(currency);
		cost.setAmount(amount);
		cost.setCostComponentType(type);
		return cost;
	}
}
