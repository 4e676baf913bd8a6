package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _3PZ6_www_aoat_co_za implements EnrichmentAction {

    /**
     * Same enricher type and second argument as most other actions using it. Only the first
     * argument sets this action apart.
     */
    private final static ClubTravelEnricher clubTravelEnricher= new ClubTravelEnricher("D06199", "57");

    @Override
    public OTATravelItineraryRQ apply(final EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
