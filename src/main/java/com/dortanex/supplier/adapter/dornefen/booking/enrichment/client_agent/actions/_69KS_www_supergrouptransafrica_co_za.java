package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * This EnrichAction applies enhancement XML to the request messages to support the Implementation of the
 * "69KS" POS profile with client code TL010037.
 */
public class _69KS_www_supergrouptransafrica_co_za implements EnrichmentAction {
    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {
        return clubTravelEnricher.apply(req);
    }

    /**
     * Created once at class initialization, before any apply call can run even though it is
     * declared below, and shared by every call of this action.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010037", "57");
}
