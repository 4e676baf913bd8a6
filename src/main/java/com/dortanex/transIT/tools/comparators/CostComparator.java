package com.dortanex.transIT.tools.comparators;

import java.util.Comparator;

import com.dortanex.transit._2008a.payment.Cost;

/**
 * Orders costs by currency, then numerically by amount (scale is ignored: 10.0 equals 10.00).
 * Nulls, and null currencies or amounts, come first.
 */
public class CostComparator implements Comparator<Cost> {

	private static final Comparator<Cost> ORDER = Comparator.nullsFirst(
			Comparator.comparing(Cost::getCurrency, Comparator.nullsFirst(Comparator.<String>naturalOrder()))
					.thenComparing(Cost::getAmount, Comparator.nullsFirst(Comparator.naturalOrder())));

	@Override
	public int compare(Cost a, Cost b) {
		return ORDER.compare(a, b);
	}
}
