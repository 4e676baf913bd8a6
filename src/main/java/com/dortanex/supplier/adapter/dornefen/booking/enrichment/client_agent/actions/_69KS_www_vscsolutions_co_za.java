package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * This EnrichAction applies enhancement XML to the request messages to support the Implementation of the
 * "69KS" POS profile with client code TL010023.
 */
public class _69KS_www_vscsolutions_co_za implements EnrichmentAction {
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {
        return clubTravelEnricher.apply(req);
    }

    /**
     * Built once when the class is first initialized; an exception from this constructor would
     * fail class initialization rather than a single apply call.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010023", "57");
}
