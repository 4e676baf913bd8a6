/*
 * Delegates air enrichment to a ClaudiaTravelEnricher built with this client's debtor code and the
 * "SG" value, and keeps no other state or logic.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClaudiaTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * This EnrichAction applies Air enhancing info through the shared enricher with debtor code D10082.
 */
public class _79BU_www_supergroupconvenience_co_za implements EnrichmentAction {

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {
        // Forwards the request as is and hands back whatever the shared enricher produces.
        return claudiaTravelEnricher.apply(req);
    }

    /**
     * Static and final, so one enricher instance carrying D10082 is shared by every call for the
     * life of the class.
     */
    private static final ClaudiaTravelEnricher claudiaTravelEnricher = new ClaudiaTravelEnricher("D10082", "SG");
}
