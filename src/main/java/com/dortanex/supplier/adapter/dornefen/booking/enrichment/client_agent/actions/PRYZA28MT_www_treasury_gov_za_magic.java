/*
 * Hands each enrichment request to one shared enricher and returns whatever that enricher
 * produces, adding no logic of its own.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.MagicTravelAmadeusEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class PRYZA28MT_www_treasury_gov_za_magic implements EnrichmentAction {

    /**
     * Static, so a single instance is built when the class loads and every call of every instance
     * of this action goes through it.
     */
    private static final MagicTravelAmadeusEnricher magicTravelAmadeusEnricher = new MagicTravelAmadeusEnricher();

    @Override
    public OTATravelItineraryRQ apply(final EnrichmentRequest request) {
        return magicTravelAmadeusEnricher.apply(request);
    }

}
