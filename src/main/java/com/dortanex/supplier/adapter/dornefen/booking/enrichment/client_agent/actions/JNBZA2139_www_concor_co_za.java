/*
 * Delegates all enrichment for this client key to a shared enricher set up with a fixed code
 * string, returning its result as is.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.BangyTravelAmadeusEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class JNBZA2139_www_concor_co_za implements EnrichmentAction {

    /**
     * The code string is fixed when the class loads, and the enricher built from it is shared by
     * every call.
     */
    private static final BangyTravelAmadeusEnricher bangyTravelAmadeusEnricher = new BangyTravelAmadeusEnricher("D40");

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {

        return bangyTravelAmadeusEnricher.apply(request);

    }

}
