package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * This EnrichAction applies enhancement XML to the request messages to support the Implementation of the
 * "69KS" POS profile with client code TL010005.
 */
public class _69KS_www_unihold_co_za implements EnrichmentAction {
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {
        return clubTravelEnricher.apply(req);
    }

    /**
     * Only the client code TL010005 is specific to this action; the "57" argument is passed by
     * every 69KS action, so a change must be made in each one.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010005", "57");
}
