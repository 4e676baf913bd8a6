/*
 * Delegates each request to one static enricher built with "TL0101" and "TVL001" and returns the
 * request it produces, with no logic of its own.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.SandownGalileoEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public class _3AJ_www_royalcanin_co_za implements EnrichmentAction {

    /**
     * Only the first argument differs from the sibling actions that share this enricher type; each
     * of them passes "TVL001" second.
     */
    private final static SandownGalileoEnricher sandownGalileoEnricher = new SandownGalileoEnricher("TL0101", "TVL001");
    @Override
    public OTATravelItineraryRQ apply(final EnrichmentRequest request) {
        return sandownGalileoEnricher.apply(request);
    }
}
