/*
 * Handles one client's enrichment by passing each request to a ClubTravelEnricher fixed with two
 * codes and returning whatever itinerary request that enricher produces.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _5KR_www_vscsolutions_co_za implements EnrichmentAction
{
    /**
     * The second argument is "SG" here, whereas its neighbours pass "57"; the enricher is built
     * once and shared by every call.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010023", "SG" );

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
