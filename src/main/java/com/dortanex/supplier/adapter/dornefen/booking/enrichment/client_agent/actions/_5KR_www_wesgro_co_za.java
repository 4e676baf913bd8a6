package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _5KR_www_wesgro_co_za implements EnrichmentAction
{
    /**
     * This and _7SI8_www_wesgro_co_za are the actions that use the three-argument constructor. The
     * extra string is passed unchanged as the card value of the VPAY remark.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010115", "57", "ACCA553503XXXXXX1721/A-1.4" );

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
