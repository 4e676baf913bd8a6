/*
 * Provides the enrichment step for one client: every request is forwarded to a ClubTravelEnricher
 * set up with two fixed codes, and its result is returned without changes.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _5KR_www_vaalsanitaryware_co_za implements EnrichmentAction
{
    /**
     * Constructed once and shared across all calls to apply, including concurrent ones.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010078", "57" );

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
