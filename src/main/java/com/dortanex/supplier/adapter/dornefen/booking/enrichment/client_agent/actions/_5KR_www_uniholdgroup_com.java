/*
 * Gives one client its enrichment step by delegating every request to a single ClubTravelEnricher
 * built with two fixed codes; the enricher's result is passed back unchanged.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _5KR_www_uniholdgroup_com implements EnrichmentAction
{
    /**
     * One instance for the whole class, created at load time and reused across all calls to apply.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010103", "57" );

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
