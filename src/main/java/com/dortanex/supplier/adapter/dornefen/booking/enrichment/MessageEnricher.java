package com.dortanex.supplier.adapter.dornefen.booking.enrichment;

import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

/**
 * Interface for a class that enriches booking messages
 */
public interface MessageEnricher
{
    /**
     * Returns the message to send, which may be the input unchanged.
     */
    public OTATravelItineraryRQ enrich(EnrichmentRequest request);
}
