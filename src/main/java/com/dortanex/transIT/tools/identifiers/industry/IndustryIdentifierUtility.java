package com.dortanex.transIT.tools.identifiers.industry;

import java.util.List;

import com.dortanex.transit._2008a.IndustryIdentifier;

public class IndustryIdentifierUtility {

	/**
	 * @return the identifier of the first entry in {@code scheme}, or null if there is none
	 */
	public static String getIndustryIdentifier(String scheme, List<IndustryIdentifier> identifiers) {
		if (identifiers != null) {
			for (IndustryIdentifier id : identifiers) {
				if (id != null && scheme.equals(id.getIdentificationScheme())) {
					return id.getIdentifier();
				}
			}
		}
		return null;
	}
}
