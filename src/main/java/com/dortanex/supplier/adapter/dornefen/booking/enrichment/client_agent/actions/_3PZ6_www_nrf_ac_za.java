package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _3PZ6_www_nrf_ac_za implements EnrichmentAction {

    /**
     * Differs from most other actions on this enricher type only in its first argument. The
     * second argument is "57" in all but _5KR_www_vscsolutions_co_za.
     */
    private final static ClubTravelEnricher clubTravelEnricher= new ClubTravelEnricher("D06147", "57");

    @Override
    public OTATravelItineraryRQ apply(final EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
