/*
 * Hands each enrichment request to one shared enricher and returns whatever that enricher
 * produces, adding no logic of its own.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.WingsTravelAmadeusEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class PRYPI2WIN_www_treasury_gov_za_wings implements EnrichmentAction {

    /**
     * Static, so a single instance is built when the class loads and every call of every instance
     * of this action goes through it.
     */
    private static final WingsTravelAmadeusEnricher wingsTravelAmadeusEnricher = new WingsTravelAmadeusEnricher();

    @Override
    public OTATravelItineraryRQ apply(final EnrichmentRequest request) {
        return wingsTravelAmadeusEnricher.apply(request);
    }

}
