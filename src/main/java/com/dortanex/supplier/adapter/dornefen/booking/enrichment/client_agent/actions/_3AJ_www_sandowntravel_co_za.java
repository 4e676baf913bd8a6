/*
 * Delegates each request to one static enricher built with "TL0102" and "TVL001" and returns the
 * request it produces, with no logic of its own.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.SandownGalileoEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _3AJ_www_sandowntravel_co_za implements EnrichmentAction {

    /**
     * These are the same two arguments used by the action in the mars file, so the two actions
     * configure their enrichers identically.
     */
    private final static SandownGalileoEnricher sandownTravelEnricher = new SandownGalileoEnricher("TL0102", "TVL001");

    @Override
    public OTATravelItineraryRQ apply(final EnrichmentRequest request) {
        return sandownTravelEnricher.apply(request);
    }

}
