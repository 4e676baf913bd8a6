/*
 * The whole enrichment step for this client runs in a ClaudiaTravelEnricher; the action only fixes
 * the two constructor values the enricher is built with.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClaudiaTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * This EnrichAction applies Air enhancing info through the shared enricher with debtor code D10095.
 */
public class _79BU_www_supergroup_co_za implements EnrichmentAction {
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {
        // Returns the enricher's result unchanged; nothing is checked or added here.
        return claudiaTravelEnricher.apply(req);
    }

    /**
     * Made once when the class loads and reused; only the first argument, D10095, differs from the
     * other actions built on this enricher type.
     */
    private static final ClaudiaTravelEnricher claudiaTravelEnricher = new ClaudiaTravelEnricher("D10095", "SG");
}
