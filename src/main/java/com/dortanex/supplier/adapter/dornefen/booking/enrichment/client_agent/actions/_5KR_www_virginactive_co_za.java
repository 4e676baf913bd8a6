/*
 * Enriches each booking request for one client by delegating to a shared ClubTravelEnricher
 * configured with two codes; the itinerary request it builds is returned unchanged.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _5KR_www_virginactive_co_za implements EnrichmentAction
{
    /**
     * Static final: built a single time at class load and reused for every request this action
     * handles.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("VA010002", "57" );

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
