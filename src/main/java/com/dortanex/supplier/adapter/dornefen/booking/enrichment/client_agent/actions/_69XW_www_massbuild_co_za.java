/*
 * Delegates to a TourvestGalileoMassmartEnricher configured with this client's account string; the
 * action itself holds no other state or logic.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.TourvestGalileoMassmartEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * This EnrichAction applies Air enhancing info through the shared enricher with account number 00012049.
 */
public class _69XW_www_massbuild_co_za implements EnrichmentAction {
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {
        // Passes the request straight through; nothing is checked or changed here before or after
        // the enricher runs.
        return tourvestGalileoMassmartEnricher.apply(req);
    }

    /**
     * Built once at class initialisation with account 00012049; changing the account here touches
     * only this action, not the others that use the same enricher type.
     */
    private static final TourvestGalileoMassmartEnricher tourvestGalileoMassmartEnricher = new TourvestGalileoMassmartEnricher("00012049");
}
