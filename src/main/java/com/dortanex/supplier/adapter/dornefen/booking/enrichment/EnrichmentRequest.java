/*
 * Serializable holder that pairs an outgoing OTATravelItineraryRQ with the
 * OptimisedBookingInstruction it was built from. A MessageEnricher gets it so that enrichment can
 * read both the supplier message and the original order. Neither field is validated, and the
 * no-argument constructor leaves both null, so readers must allow for missing values.
 * Serialization succeeds only when both referenced objects are serializable too.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment;

import com.dortanex.supplier.adapter.dornefen.booking.OptimisedBookingInstruction;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;

import java.io.Serializable;

public class EnrichmentRequest implements Serializable
{
    public EnrichmentRequest() {}
    
    public EnrichmentRequest(OTATravelItineraryRQ dornefenBookingRequest, OptimisedBookingInstruction bookingInstruction)
    {
        setDornefenBookingRequest(dornefenBookingRequest);
        setBookingInstruction(bookingInstruction);
    }
    
    public OTATravelItineraryRQ getDornefenBookingRequest()
    {
        return dornefenBookingRequest;
    }

    public void setDornefenBookingRequest(OTATravelItineraryRQ dornefenBookingRequest)
    {
        this.dornefenBookingRequest = dornefenBookingRequest;
    }

    public OptimisedBookingInstruction getBookingInstruction()
    {
        return bookingInstruction;
    }

    public void setBookingInstruction(OptimisedBookingInstruction bookingInstruction)
    {
        this.bookingInstruction = bookingInstruction;
    }

    
    @Override
    public String toString()
    {
        // Builds the text from each field's own toString, so its size follows theirs.
        return "Request to enrich " + dornefenBookingRequest + " (with original bookingInstruction " + bookingInstruction + ")";
    }
    
    private OTATravelItineraryRQ dornefenBookingRequest;
    private OptimisedBookingInstruction bookingInstruction;
}
