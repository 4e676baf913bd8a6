/*
 * Combines comparators into one lexicographic ordering, trying each in the order given.
 */
package com.dortanex.transIT.tools.comparators;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Applies comparators in order; the first non-zero result decides.
 */
public class CompoundComparator<T> implements Comparator<T> {

	private final List<Comparator<? super T>> comparators;

	@SafeVarargs
	public CompoundComparator(Comparator<? super T>... comparators) {
		// The varargs array is cloned, so later changes to the caller's array cannot alter the
		// ordering.
		this.comparators = Arrays.asList(comparators.clone());
	}

	@Override
	public int compare(T a, T b) {
		for (Comparator<? super T> c : comparators) {
			int result = c.compare(a, b);
			if (result != 0) {
				return result;
			}
		}
		// With no comparators, or all of them tied, every pair compares equal.
		return 0;
	}
}
