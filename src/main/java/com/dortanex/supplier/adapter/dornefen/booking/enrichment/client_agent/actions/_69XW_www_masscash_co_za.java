/*
 * Request enrichment for this client runs entirely inside a TourvestGalileoMassmartEnricher; the
 * action only selects which account string that enricher is built with.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.TourvestGalileoMassmartEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * This EnrichAction applies Air enhancing info through the shared enricher with account number 00013999.
 */
public class _69XW_www_masscash_co_za implements EnrichmentAction {
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {
        // Forwards the request and returns the enricher's result; this method adds nothing of its
        // own.
        return tourvestGalileoMassmartEnricher.apply(req);
    }

    /**
     * One instance per class, made when the class loads and then shared by every call of apply.
     */
    private static final TourvestGalileoMassmartEnricher tourvestGalileoMassmartEnricher = new TourvestGalileoMassmartEnricher("00013999");
}
