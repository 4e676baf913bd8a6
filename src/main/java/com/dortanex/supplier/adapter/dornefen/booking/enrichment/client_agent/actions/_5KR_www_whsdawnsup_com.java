/*
 * Provides per-client enrichment by handing every request to a ClubTravelEnricher configured with
 * two constant codes and passing its itinerary request back as is.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _5KR_www_whsdawnsup_com implements EnrichmentAction
{
    /**
     * Static final, so the codes are fixed once at load time and shared across all calls.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010095", "57" );

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
