/*
 * Gives one client its enrichment step: each request is delegated to one ClubTravelEnricher set up
 * with two constant codes, and its itinerary request comes back unchanged.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _5KR_www_whs_co_za implements EnrichmentAction
{
    /**
     * Created once when the class loads, so every apply call shares this instance and its two
     * codes.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010076", "57" );

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
