/*
 * Air enrichment for this client is wholly delegated to a TourvestGalileoMassmartEnricher, so
 * changing the added data means changing that enricher or the account string passed into it here.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.TourvestGalileoMassmartEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * This EnrichAction applies Air enhancing info through the shared enricher with account number 00014051.
 */
public class _69XW_www_makro_co_za implements EnrichmentAction {

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {
        // A plain pass-through: the request goes to the enricher unchanged and its result is
        // returned as is.
        return tourvestGalileoMassmartEnricher.apply(req);
    }

    /**
     * Static and final, so one enricher holding account 00014051 serves every call of this action
     * for the life of the class.
     */
    private static final TourvestGalileoMassmartEnricher tourvestGalileoMassmartEnricher = new TourvestGalileoMassmartEnricher("00014051");
}
