package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * This EnrichAction applies enhancement XML to the request messages to support the Implementation of the
 * "69KS" POS profile with client code TL010038.
 */
public class _69KS_www_terex_com implements EnrichmentAction {
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {
        // All behaviour comes from the shared enricher; this action differs from its 69KS siblings
        // only by client code TL010038, with the same "57" argument.
        return clubTravelEnricher.apply(req);
    }

    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010038", "57");
}
