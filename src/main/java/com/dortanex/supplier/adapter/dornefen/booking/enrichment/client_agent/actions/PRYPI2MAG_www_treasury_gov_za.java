/*
 * Builds the travel itinerary request for an enrichment request by passing it unchanged to one
 * shared MagicTravelAmadeusEnricher.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.MagicTravelAmadeusEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class PRYPI2MAG_www_treasury_gov_za implements EnrichmentAction
{
    /**
     * Static, so every instance of this action calls the same enricher object.
     */
    private static final MagicTravelAmadeusEnricher magicTravelAmadeusEnricher = new MagicTravelAmadeusEnricher();

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest enrichmentRequest)
    {
        // Returns the enricher's result as is, with no extra steps.
        return magicTravelAmadeusEnricher.apply(enrichmentRequest);
    }
}
