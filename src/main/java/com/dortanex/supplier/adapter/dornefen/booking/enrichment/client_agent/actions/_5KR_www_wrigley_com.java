/*
 * Enriches booking requests for one client by delegating every request to a single
 * ClubTravelEnricher configured with two fixed codes and passing its result back unchanged.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _5KR_www_wrigley_com implements EnrichmentAction
{
    /**
     * Static final, so it is built once and any state it keeps is shared by every call.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010015", "57" );

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
