/*
 * Delegates enrichment for one client to a single TourvestGalileoEnricher fixed with one string
 * argument and returns its resulting itinerary request directly to the caller.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.TourvestGalileoEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _69KP_www_campusmedia_co_za implements EnrichmentAction {
    /**
     * Built once at class load; changing this string changes enrichment for every later request
     * this action handles.
     */
    private static final TourvestGalileoEnricher TOURVEST_GALILEO_ENRICHER = new TourvestGalileoEnricher("CAMPUS");
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return TOURVEST_GALILEO_ENRICHER.apply(request);
    }
}
