/*
 * Enrichment for this client is delegated to a ClaudiaTravelEnricher holding its debtor code and
 * "SG", and the enricher's result is returned directly.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClaudiaTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * This EnrichAction applies Air enhancing info through the shared enricher with debtor code D10077.
 */
public class _79BU_www_supergroupdnaautomotive_co_za implements EnrichmentAction {
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {
        // A pass-through call, so the result and any failure come straight from the enricher.
        return claudiaTravelEnricher.apply(req);
    }

    /**
     * Created once per class when it loads, then reused; D10077 is the only value that sets this
     * action apart.
     */
    private static final ClaudiaTravelEnricher claudiaTravelEnricher = new ClaudiaTravelEnricher("D10077", "SG");
}
