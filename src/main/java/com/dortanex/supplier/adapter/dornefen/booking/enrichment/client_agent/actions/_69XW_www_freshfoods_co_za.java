/*
 * Enrichment for this client is handed entirely to a TourvestGalileoMassmartEnricher; the action
 * adds no logic of its own, so what the outgoing request gains is fixed by that enricher and the
 * account string given to it below.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.TourvestGalileoMassmartEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * This EnrichAction applies Air enhancing info through the shared enricher with account number 00013956.
 */
public class _69XW_www_freshfoods_co_za implements EnrichmentAction {

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {
        // Returns whatever the shared enricher returns, so any null handling for the request is
        // the enricher's.
        return tourvestGalileoMassmartEnricher.apply(req);
    }

    /**
     * Created once when the class loads and reused for every call; this class owns its own
     * instance, apart from the other actions that build the same enricher type.
     */
    private static final TourvestGalileoMassmartEnricher tourvestGalileoMassmartEnricher = new TourvestGalileoMassmartEnricher("00013956");
}
