package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _03FI_www_developer_sabre_com implements EnrichmentAction {

    /**
     * Only the first argument differs between most actions using this enricher type. The second
     * argument is "57" in all of them but _5KR_www_vscsolutions_co_za ("SG").
     */
    private final static ClubTravelEnricher clubTravelEnricher= new ClubTravelEnricher("TL010001", "57");

    @Override
    public OTATravelItineraryRQ apply(final EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
