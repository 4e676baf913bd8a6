/*
 * Handles enrichment for a single client by passing each request to a ClubTravelEnricher fixed
 * with two client codes and returning the itinerary request that enricher produces, without
 * changing it.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _5KR_www_unihold_co_za implements EnrichmentAction
{
    /**
     * Created once at class load and shared by every invocation, so the two codes cannot vary per
     * request.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010005", "57" );

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
