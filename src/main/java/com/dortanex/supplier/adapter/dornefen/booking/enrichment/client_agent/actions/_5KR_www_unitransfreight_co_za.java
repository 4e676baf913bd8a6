/*
 * Delegates each enrichment request for one client to a shared ClubTravelEnricher configured with
 * two fixed codes and hands back its itinerary request unchanged.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _5KR_www_unitransfreight_co_za implements EnrichmentAction
{
    /**
     * Built once when the class loads; changing either code here changes enrichment for every
     * later request to this action.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL000099", "57" );

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
