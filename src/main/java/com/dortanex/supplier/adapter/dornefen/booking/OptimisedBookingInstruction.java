package com.dortanex.supplier.adapter.dornefen.booking;

import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.payment.CostAllocation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Internal utility class which represents the bookings against a given traveller.
 *
 */
public class OptimisedBookingInstruction implements Serializable {

	public OptimisedBookingInstruction() {
        // Empty constructor
    }

    /**
     * Basic constructor for thes mapped booking instructions
     * @param serviceInformation are the services to be booked
     * @param quotes are the quotes containing fare information
     * @param travelArranger is the booking travel arranger
     * @param order is the corporate order
     */
    public OptimisedBookingInstruction(List<Service> serviceInformation, Set<MappedQuote> quotes, Person travelArranger, Order order) {
        // Services are copied and must not be null, while a null quote set is allowed and leaves
        // the set empty.
        getServiceInformation().addAll(serviceInformation);
        if (quotes != null) {
            getQuotes().addAll(quotes);
        }
        setTravelArranger(travelArranger);
        setOrder(order);
    }

    /**
     * Live set. MappedQuote does not override equals or hashCode, so only the same instance counts
     * as a duplicate.
     */
    public Set<MappedQuote> getQuotes() {
        return quotes;
    }

    /**
     * Live list; changes made through it are kept.
     */
    public List<Service> getServiceInformation() {
        return serviceInformation;
    }

    public Person getTravelArranger() {
        return travelArranger;
    }

    public void setTravelArranger(Person travelArranger) {
        this.travelArranger = travelArranger;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Not set by any constructor, so null until a caller sets it.
     */
    public CostAllocation getCostAllocation() {
        return costAllocation;
    }

    public void setCostAllocation(CostAllocation costAllocation) {
        this.costAllocation = costAllocation;
    }
    
    /*
    private instance variables
     */
    private List<Service> serviceInformation = new ArrayList<Service>();
    private Set<MappedQuote> quotes = new HashSet<MappedQuote>();
    private Person travelArranger;
    private Order order;
    private CostAllocation costAllocation;

}
