/*
 * Handles enrichment for one client by forwarding each request to a ClubTravelEnricher fixed with
 * two codes and returning the resulting itinerary request directly.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _5KR_www_witchwizard_co_za implements EnrichmentAction
{
    /**
     * One static instance created when the class loads and reused for all calls to apply.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010101", "57" );

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
