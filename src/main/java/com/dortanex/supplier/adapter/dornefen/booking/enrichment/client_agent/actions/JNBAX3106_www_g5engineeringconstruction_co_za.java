/*
 * Sends every enrichment request for this client key through a shared enricher and returns that
 * enricher's result without further change.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.TourvestGroupFiveAmadeusEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class JNBAX3106_www_g5engineeringconstruction_co_za implements EnrichmentAction {

    /**
     * Static and final, so the enricher is built a single time at class load and every instance
     * and call of this action reuses it.
     */
    private static final TourvestGroupFiveAmadeusEnricher tourvestGroupFiveAmadeusEnricher = new TourvestGroupFiveAmadeusEnricher();

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {

        return tourvestGroupFiveAmadeusEnricher.apply(request);

    }

}
