package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _5KR_www_wesgro_co_za implements EnrichmentAction
{
    /**
     * This is the only action here that uses the three-argument constructor. The extra string is
     * passed unchanged as a further per-action setting beyond the two codes.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010115", "57", "ACCA553503XXXXXX1721/A-1.4" );

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
