/*
 * Provides one client's enrichment step by passing each request to a shared
 * TourvestGalileoEnricher built with a single fixed string and returning the itinerary request it
 * produces unchanged.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.TourvestGalileoEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _69KP_www_aberdare_co_za implements EnrichmentAction {
    /**
     * Created once at class load and used by every apply call; the one string argument is the only
     * per-client setting this action supplies.
     */
    private static final TourvestGalileoEnricher TOURVEST_GALILEO_ENRICHER = new TourvestGalileoEnricher("ABERDAIRE");
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return TOURVEST_GALILEO_ENRICHER.apply(request);
    }
}
