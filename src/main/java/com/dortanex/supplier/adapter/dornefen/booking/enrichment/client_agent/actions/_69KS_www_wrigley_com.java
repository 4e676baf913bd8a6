package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * This EnrichAction applies enhancement XML to the request messages to support the Implementation of the
 * "69KS" POS profile with client code TL010015.
 */
public class _69KS_www_wrigley_com implements EnrichmentAction {
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {
        // Pure delegation: the output for this action is fixed by client code TL010015 and "57"
        // passed to the shared enricher below.
        return clubTravelEnricher.apply(req);
    }

    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010015", "57");
}
