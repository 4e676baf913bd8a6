package com.dortanex.supplier.adapter.dornefen.booking.util;

import com.dortanex.transit._2008a.ServiceProvider;

import java.io.Serializable;

/**
 * Groups airlines and companies together
 *
 */
public class AirlineCompanyGroup
        implements Serializable {

    /**
     * Create a new airline company group
     *
     * @param airline    The airline service provider to group
     * @param companyURI The URI of the company
     */
    public AirlineCompanyGroup(ServiceProvider airline, String companyURI) {
        // Both values are stored through the setters.
        setAirline(airline);
        setCompanyURI(companyURI);
    }

    /**
     * Create a new empty airline company group
     * <p/>
     * You should specify an airline and company URI before using this object
     */
    public AirlineCompanyGroup() {
    }


    /**
     * Get the airline service provider in this group
     *
     * @return The airline service provider in this group
     */
    public ServiceProvider getAirline() {
        return airline;
    }

    /**
     * Set the airline service provider to group
     *
     * @param airline The airline service provider to group
     */
    public void setAirline(ServiceProvider airline) {
        this.airline = airline;
    }

    /**
     * Get the company this group is for
     *
     * @return The URI of the company in this group
     */
    public String getCompanyURI() {
        return companyURI;
    }

    /**
     * Set the company this group is for
     *
     * @param companyURI The URI of the company in this group
     */
    public void setCompanyURI(String companyURI) {
        this.companyURI = companyURI;
    }

    /**
     * Both fields stay null after the no-arg constructor until set. Equality is not overridden, so
     * two groups with the same airline and company are still distinct objects.
     */
    private ServiceProvider airline;
    private String companyURI;
}
