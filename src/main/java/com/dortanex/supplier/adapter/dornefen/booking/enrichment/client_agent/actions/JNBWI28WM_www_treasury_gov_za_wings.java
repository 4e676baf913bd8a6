/*
 * Delegates every enrichment request for this client key to a shared enricher and returns that
 * enricher's result unaltered.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.WingsTravelAmadeusEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class JNBWI28WM_www_treasury_gov_za_wings implements EnrichmentAction {

    /**
     * Created once when the class loads and shared by all instances, so every call goes through
     * the same enricher object.
     */
    private static final WingsTravelAmadeusEnricher wingsTravelAmadeusEnricher = new WingsTravelAmadeusEnricher();

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {

        return wingsTravelAmadeusEnricher.apply(request);

    }

}
