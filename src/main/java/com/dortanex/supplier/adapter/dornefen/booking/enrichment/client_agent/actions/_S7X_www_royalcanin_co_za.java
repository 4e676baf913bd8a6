/*
 * Delegates each EnrichmentRequest to a SandownGalileoEnricher and returns the
 * OTATravelItineraryRQ it produces.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.SandownGalileoEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _S7X_www_royalcanin_co_za implements EnrichmentAction {
	/**
	 * Only the first argument, "D04011", is set and the second is empty, whereas the other Sandown
	 * action fills only the second.
	 */
	private static final SandownGalileoEnricher sandownTravelEnricher = new SandownGalileoEnricher("D04011", "");

	@Override
	public OTATravelItineraryRQ apply(EnrichmentRequest request) {
		// Nothing is added or checked here; the enricher's result or exception goes straight back
		// to the caller.
		return sandownTravelEnricher.apply(request);
	}
}
