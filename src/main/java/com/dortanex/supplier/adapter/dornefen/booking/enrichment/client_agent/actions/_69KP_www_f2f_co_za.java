/*
 * Gives one client its enrichment step: every request is forwarded to a shared
 * TourvestGalileoEnricher set up with one constant string, and its result comes back unchanged.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.TourvestGalileoEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _69KP_www_f2f_co_za implements EnrichmentAction {
    /**
     * One static instance, created a single time and reused by all calls to apply, so the string
     * cannot vary per request.
     */
    private static final TourvestGalileoEnricher TOURVEST_GALILEO_ENRICHER = new TourvestGalileoEnricher("FACE");
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return TOURVEST_GALILEO_ENRICHER.apply(request);
    }
}
