/*
 * Fills in the itinerary request for one club client by forwarding the EnrichmentRequest to a
 * preconfigured ClubTravelEnricher.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _7SI8_www_whs_co_za implements EnrichmentAction {
	/**
	 * Uses the two-argument form, so no extra card value is passed as the three-argument
	 * constructor allows.
	 */
	private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010076", "57");

	@Override
	public OTATravelItineraryRQ apply(EnrichmentRequest request) {
		return clubTravelEnricher.apply(request);
	}
}
