package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * This EnrichAction applies enhancement XML to the request messages to support the Implementation of the
 * "69KS" POS profile with client code TL010059.
 */
public class _69KS_www_tradestream_co_za implements EnrichmentAction {
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {
        return clubTravelEnricher.apply(req);
    }

    /**
     * Static and final, so one enricher configured with TL010059 and "57" serves every request
     * routed here, across all calls and threads.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010059", "57");
}
