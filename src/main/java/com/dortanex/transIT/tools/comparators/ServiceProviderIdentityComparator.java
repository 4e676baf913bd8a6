package com.dortanex.transIT.tools.comparators;

import java.util.Comparator;
import java.util.stream.Collectors;

import com.dortanex.transit._2008a.ServiceProvider;

/**
 * Compares service providers on identity: by URI when a provider has one, else by its industry
 * identifiers (scheme and identifier, in any order). A provider with a URI never equals one
 * without. Nulls come first.
 */
public class ServiceProviderIdentityComparator implements Comparator<ServiceProvider> {

	private static final Comparator<ServiceProvider> ORDER = Comparator.nullsFirst(
			Comparator.comparing(ServiceProviderIdentityComparator::identity));

	@Override
	public int compare(ServiceProvider a, ServiceProvider b) {
		return ORDER.compare(a, b);
	}

	private static String identity(ServiceProvider provider) {
		if (provider.getUri() != null) {
			return "uri " + provider.getUri();
		}
		return "ids " + provider.getIndustryIdentifier().stream()
				.map(id -> id.getIdentificationScheme() + " " + id.getIdentifier())
				.sorted().collect(Collectors.joining("\n"));
	}
}
