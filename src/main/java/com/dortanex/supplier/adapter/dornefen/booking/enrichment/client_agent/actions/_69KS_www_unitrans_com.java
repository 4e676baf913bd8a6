package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * This EnrichAction applies enhancement XML to the request messages to support the Implementation of the
 * "69KS" POS profile with client code TL010006.
 */
public class _69KS_www_unitrans_com implements EnrichmentAction {
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {
        // Returns whatever the shared enricher returns; nothing is added or checked here, so a
        // null request reaches the enricher as is.
        return clubTravelEnricher.apply(req);
    }

    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010006", "57");
}
