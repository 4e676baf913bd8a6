/*
 * Passes each booking request to a ClaudiaTravelEnricher configured for this client and returns
 * its result, so what gets added to the request depends wholly on that enricher.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClaudiaTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * This EnrichAction applies Air enhancing info through the shared enricher with debtor code D10076.
 */
public class _79BU_www_supergroupdealerships_co_za implements EnrichmentAction {
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {
        // No logic here; null handling and the actual additions belong to the shared enricher.
        return claudiaTravelEnricher.apply(req);
    }

    /**
     * Built at class initialisation with D10076 and "SG"; changing these values affects this
     * action alone.
     */
    private static final ClaudiaTravelEnricher claudiaTravelEnricher = new ClaudiaTravelEnricher("D10076", "SG");
}
