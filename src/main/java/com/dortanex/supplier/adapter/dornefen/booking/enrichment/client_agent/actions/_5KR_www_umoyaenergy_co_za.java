/*
 * Enriches a booking request for one client: each request goes to one shared ClubTravelEnricher
 * set up with this client's two codes, and its itinerary request is returned unchanged.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _5KR_www_umoyaenergy_co_za implements EnrichmentAction
{
    /**
     * Static and final, so it is built once when the class loads and every call to apply, on any
     * thread, uses this same instance and any state it holds.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010074", "57" );

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
