package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * This EnrichAction applies enhancement XML to the request messages to support the Implementation of the
 * "69KS" POS profile with client code TL010055.
 */
public class _69KS_www_transactionjunction_co_za implements EnrichmentAction {
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {
        // The request is handed over untouched, so null handling and the returned object depend
        // wholly on the shared enricher configured below with TL010055.
        return clubTravelEnricher.apply(req);
    }

    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010055", "57");
}
