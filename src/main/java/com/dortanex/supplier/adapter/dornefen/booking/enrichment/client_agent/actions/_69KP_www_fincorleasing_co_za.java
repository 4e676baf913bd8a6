/*
 * Enriches booking requests for one client by handing each to a TourvestGalileoEnricher configured
 * with a single fixed string and returning the itinerary request it builds.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.TourvestGalileoEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _69KP_www_fincorleasing_co_za implements EnrichmentAction {
    /**
     * Static final, so the enricher is constructed once when the class loads and shared by every
     * invocation of apply.
     */
    private static final TourvestGalileoEnricher TOURVEST_GALILEO_ENRICHER = new TourvestGalileoEnricher("FINCOR");
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return TOURVEST_GALILEO_ENRICHER.apply(request);
    }
}
