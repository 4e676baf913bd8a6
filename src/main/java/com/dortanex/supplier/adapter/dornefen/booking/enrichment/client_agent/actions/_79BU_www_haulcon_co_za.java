/*
 * Hands request enrichment for this client to a ClaudiaTravelEnricher set up with the codes given
 * below, and returns that enricher's result without any work of its own.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClaudiaTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * This EnrichAction applies Air enhancing info through the shared enricher with debtor code D10071.
 */
public class _79BU_www_haulcon_co_za implements EnrichmentAction {
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {
        // A plain pass-through; checks on the request and its contents happen inside the shared
        // enricher.
        return claudiaTravelEnricher.apply(req);
    }

    /**
     * One static instance, built with "D10071" and "SG" when the class loads, serves every call of
     * this action.
     */
    private static final ClaudiaTravelEnricher claudiaTravelEnricher = new ClaudiaTravelEnricher("D10071", "SG");
}
