/*
 * Enriches booking requests for one client by forwarding them to a shared ClubTravelEnricher with
 * two fixed codes and returning its result directly.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.ClubTravelEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _5KR_www_whsdawnlog_com implements EnrichmentAction
{
    /**
     * A single static instance, built at class load and reused by every request this action
     * receives.
     */
    private static final ClubTravelEnricher clubTravelEnricher = new ClubTravelEnricher("TL010096", "57" );

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        return clubTravelEnricher.apply(request);
    }
}
