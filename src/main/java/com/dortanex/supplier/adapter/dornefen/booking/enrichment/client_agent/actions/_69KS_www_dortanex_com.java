package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * This EnrichAction applies enhancement XML to the request messages to support the Implementation of the
 * "69KS" POS profile with client code TL010001.
 */
public class _69KS_www_dortanex_com implements EnrichmentAction {
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {
        return clubTravelEnricher.apply(req);
    }

    /**
     * Client code TL010001 is also used by _69KS_www_travellincktravel_com, so both actions build
     * identical enrichers and enrich requests the same way.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010001", "57");
}
