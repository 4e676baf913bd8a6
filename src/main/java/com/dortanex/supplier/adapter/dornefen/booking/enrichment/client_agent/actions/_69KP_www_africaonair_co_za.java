/*
 * Enriches each booking request for one client through a TourvestGalileoEnricher configured with
 * one constant string, handing back that enricher's itinerary request without changes.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.TourvestGalileoEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _69KP_www_africaonair_co_za implements EnrichmentAction {
    /**
     * Static final, so one enricher is built when the class loads and every call, on any thread,
     * shares it and whatever state it holds.
     */
    private static final TourvestGalileoEnricher TOURVEST_GALILEO_ENRICHER = new TourvestGalileoEnricher("AFRICA");
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return TOURVEST_GALILEO_ENRICHER.apply(request);
    }
}
