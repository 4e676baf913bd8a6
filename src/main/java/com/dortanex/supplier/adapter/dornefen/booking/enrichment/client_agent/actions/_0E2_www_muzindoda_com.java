/*
 * Passes each request to one shared enricher built with the literal "D00009" and returns its
 * result unchanged, holding no other state.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.MuzindodaGalileoEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _0E2_www_muzindoda_com implements EnrichmentAction {
    
    /**
     * Built once at class load; other actions here build this enricher type with the same "D00009"
     * argument, so they configure it alike.
     */
    private static final MuzindodaGalileoEnricher muzindodaTravelEnricher = new MuzindodaGalileoEnricher("D00009");

    @Override
    public OTATravelItineraryRQ apply(final EnrichmentRequest request) {
        return muzindodaTravelEnricher.apply(request);
    }

}
