/*
 * Delegates each request to one static enricher built with "TL0102" and "TVL001" and returns the
 * request it produces, with no logic of its own.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.SandownGalileoEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _3AJ_www_mars_com implements EnrichmentAction {

    /**
     * These are the same two arguments used by the action in the sandowntravel file, so the two
     * actions configure their enrichers identically.
     */
    private final static SandownGalileoEnricher sandownGalileoEnricher= new SandownGalileoEnricher("TL0102", "TVL001");

    @Override
    public OTATravelItineraryRQ apply(final EnrichmentRequest request) {
        return sandownGalileoEnricher.apply(request);
    }
}
