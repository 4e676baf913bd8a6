/*
 * Enriches each request for one client through a single ClubTravelEnricher built with two fixed
 * codes, returning the itinerary request it creates without further changes.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _5KR_www_whsinland_com implements EnrichmentAction
{
    /**
     * Constructed once and shared by every apply call, including calls made at the same time.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010098", "57" );

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
