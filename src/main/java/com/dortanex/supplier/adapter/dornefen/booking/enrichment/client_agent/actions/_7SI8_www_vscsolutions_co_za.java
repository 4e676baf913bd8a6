/*
 * Delegates enrichment of each booking request to one ClubTravelEnricher, so this class adds
 * nothing beyond the two codes it fixes.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _7SI8_www_vscsolutions_co_za implements EnrichmentAction {
	private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010023", "57");

	@Override
	public OTATravelItineraryRQ apply(EnrichmentRequest request) {
		// Any result or exception from the enricher reaches the caller unchanged, since nothing
		// here checks or wraps it.
		return clubTravelEnricher.apply(request);
	}
}
