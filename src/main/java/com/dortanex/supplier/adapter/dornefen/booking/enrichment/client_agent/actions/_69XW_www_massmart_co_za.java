/*
 * Hands every request to a TourvestGalileoMassmartEnricher built with this client's account string
 * and returns its result, so the action keeps no behaviour beyond that choice of account.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.TourvestGalileoMassmartEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * This EnrichAction applies Air enhancing info through the shared enricher with account number 00011676.
 */
public class _69XW_www_massmart_co_za implements EnrichmentAction {

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {

        // Result and any error handling come wholly from the shared enricher.
        return tourvestGalileoMassmartEnricher.apply(req);
    }

    /**
     * Created once when the class loads, with account 00011676, and reused for every request this
     * action sees.
     */
    private static final TourvestGalileoMassmartEnricher tourvestGalileoMassmartEnricher = new TourvestGalileoMassmartEnricher("00011676");
}
