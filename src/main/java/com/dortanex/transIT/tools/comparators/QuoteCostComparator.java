package com.dortanex.transIT.tools.comparators;

import java.util.Comparator;
import java.util.List;

import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.CostComponent;
import com.dortanex.transit._2008a.payment.FixedCost;

/**
 * Orders quotes by their cost components: pairwise by the cost of each component (a FixedCost's
 * cost, see {@link CostComparator}; other components count as no cost), then by the number of
 * components. Quotes costing the same compare equal.
 */
public class QuoteCostComparator implements Comparator<Quote> {

	private static final CostComparator COSTS = new CostComparator();

	@Override
	public int compare(Quote a, Quote b) {
		List<CostComponent> ca = a.getCostComponent();
		List<CostComponent> cb = b.getCostComponent();
		for (int i = 0; i < Math.min(ca.size(), cb.size()); i++) {
			int result = COSTS.compare(cost(ca.get(i)), cost(cb.get(i)));
			if (result != 0) {
				return result;
			}
		}
		return Integer.compare(ca.size(), cb.size());
	}

	private static Cost cost(CostComponent component) {
		return component instanceof FixedCost ? ((FixedCost) component).getCost() : null;
	}
}
