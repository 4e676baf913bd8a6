/*
 * Enriches requests for one client by handing them to a single ClubTravelEnricher with two
 * constant codes and returning the resulting itinerary request directly.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _5KR_www_unitransit_co_za implements EnrichmentAction
{
    /**
     * Static, so one enricher serves every call; the codes are fixed at class load and cannot
     * depend on the request.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL000099", "57" );

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
