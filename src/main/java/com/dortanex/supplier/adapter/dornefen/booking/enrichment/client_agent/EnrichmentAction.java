/*
 * Contract for enrichment classes that are loaded by name; apply returns the itinerary request to
 * send on.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

public interface EnrichmentAction
{
    public OTATravelItineraryRQ apply(EnrichmentRequest request);
}
