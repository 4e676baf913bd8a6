/*
 * Delegates each enrichment request to a single static enricher configured with the literals "MPL"
 * and "B27000", and returns what it produces.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.SATCGalileoEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _0E2_www_mpuleg_gov_za implements EnrichmentAction {
    /**
     * Created once when the class loads and shared by all calls, so its two arguments cannot vary
     * from one request to the next.
     */
    private static final SATCGalileoEnricher satcGalileoEnricher = new SATCGalileoEnricher("MPL","B27000");

    @Override
    public OTATravelItineraryRQ apply(final EnrichmentRequest request) {
        return satcGalileoEnricher.apply(request);
    }


}
