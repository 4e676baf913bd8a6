/*
 * Delegates one client's enrichment to a shared ClubTravelEnricher set up with two constant codes
 * and returns that enricher's itinerary request unchanged.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _5KR_www_whsnbd_com implements EnrichmentAction
{
    /**
     * Built at class load; every request to this action is enriched with these same two codes.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010097", "57" );

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
