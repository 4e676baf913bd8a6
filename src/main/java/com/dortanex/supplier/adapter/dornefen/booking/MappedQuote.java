package com.dortanex.supplier.adapter.dornefen.booking;

import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Internal use <code>Quote</code> object wrapper which contains a list of accepted fares associated with the
 * <code>Quote</code>
 */
public class MappedQuote implements Serializable {

	/**
     * Empty constructor
     */
    public MappedQuote() {
        // Empty constructor
    }

    /**
     * Basic constructor for mapped quote
     * @param acceptedServices is the list of services accepted mapped to the quote
     * @param originalQuote is the original quote
     */
    public MappedQuote(List<Service> acceptedServices, Quote originalQuote) {
        // Copies the given services into this object's own list, so later changes to the caller's
        // list are not seen; a null list throws.
        getAcceptedServices().addAll(acceptedServices);
        setOriginalQuote(originalQuote);
    }

    public Quote getOriginalQuote() {
        return originalQuote;
    }

    public void setOriginalQuote(Quote originalQuote) {
        this.originalQuote = originalQuote;
    }

    /**
     * Returns the live list; there is no setter, so callers add services through it.
     */
    public List<Service> getAcceptedServices() {
        return acceptedServices;
    }

    /**
     * Null until set; neither constructor fills it.
     */
    public CredentialInfo getBookingCredential() {
        return bookingCredential;
    }

    public void setBookingCredential(CredentialInfo bookingCredential) {
        this.bookingCredential = bookingCredential;
    }

    /*
    private instance variables
     */
    private List<Service> acceptedServices = new ArrayList<Service>();
    private Quote originalQuote;
    private CredentialInfo bookingCredential;

}
