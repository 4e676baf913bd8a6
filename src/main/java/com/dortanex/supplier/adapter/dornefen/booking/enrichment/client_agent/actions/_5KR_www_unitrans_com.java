/*
 * Enriches booking requests for one client through a ClubTravelEnricher built with two constant
 * codes, returning that enricher's itinerary request as is.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _5KR_www_unitrans_com implements EnrichmentAction
{
    /**
     * A static final field, so the enricher is constructed once and every apply call shares it
     * along with any state it keeps.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010006", "57" );

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
