/*
 * Splits the services of one optimised booking instruction into groups by rate type and service
 * provider, where each group also holds a booking credential and a participant set. For each
 * service, the mapped quote that accepted that exact service object supplies the rate type and the
 * credential. getGroup then either reuses a matching group or creates and registers a new one.
 * Groups are reused only under the SAME_FARE_SAME_PNR scheme; under any other scheme, or a null
 * one, every grouped service gets its own group.
 */
package com.dortanex.supplier.adapter.dornefen.booking.util;

import com.dortanex.integration.suppliers.dornefen.booking.grouping.BookingGroupingScheme;
import com.dortanex.supplier.adapter.dornefen.booking.MappedQuote;
import com.dortanex.supplier.adapter.dornefen.booking.OptimisedBookingInstruction;
import com.dortanex.transIT.tools.comparators.ServiceProviderIdentityComparator;
import com.dortanex.transit._2008a.Entity;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.payment.RateType;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PriceDataBuilder {
    
    /**
     * Services and participants start as empty collections and have no setters, so callers fill
     * them through the getters. Neither equals nor hashCode is overridden, so sets of groups
     * compare by identity, and a group stays findable in a HashSet after its services change.
     */
    public static class FareTypeServiceProviderGroup implements Serializable{
    	
    	public FareTypeServiceProviderGroup(){
    		
    	}
    	
    	public FareTypeServiceProviderGroup(RateType rateType, ServiceProvider serviceProvider){
    		setRateType(rateType);
    		setServiceProvider(serviceProvider);
    	}
    	
        public RateType getRateType() {
        	return rateType;
        }
        public void setRateType(RateType rateType) {
        	this.rateType = rateType;
        }
        public List<Service> getServices() {
        	return services;
        }
        public ServiceProvider getServiceProvider() {
        	return serviceProvider;
        }
        public void setServiceProvider(ServiceProvider serviceProvider) {
        	this.serviceProvider = serviceProvider;
        }
        public Set<Entity> getParticipants() {
        	return participants;
        }
        
        @Override
        public String toString() {
        	return serviceProvider + " " + rateType + " for services: " + services + " and participants: " + participants;
        }
        
        public CredentialInfo getBookingCredential() {
            return bookingCredential;
        }
        
        public void setBookingCredential(CredentialInfo bookingCredential) {
            this.bookingCredential = bookingCredential;
        }
        
        /**
         * Overwritten each time groupServicesByProviderAndRateType adds a service, so it holds the
         * credential of the last service added, which can be null.
         */
        private CredentialInfo bookingCredential;
        private RateType rateType;
        private List<Service> services = new ArrayList<Service>();
        private ServiceProvider serviceProvider;
        private Set<Entity> participants = new HashSet<Entity>();
    }
    
    
    /**
     * Services are handled in the instruction's order. A service with no matching quote, rate
     * source, rate type or provider is logged at FINER and left out of every group, so the result
     * can be empty.
     */
    public static Set<FareTypeServiceProviderGroup> groupServicesByProviderAndRateType(
    		OptimisedBookingInstruction instruction, BookingGroupingScheme groupingPref){
    	
        Set<FareTypeServiceProviderGroup> groups = new HashSet<FareTypeServiceProviderGroup>();

        for(Service service : instruction.getServiceInformation()) {
            Quote quote = getQuoteForAcceptedService(service, instruction);
            CredentialInfo credential = getBookingCredentialForAcceptedService(service, instruction);
            ServiceProvider serviceProvider = service.getServiceProvider();
            
            if(quote == null || quote.getRateSource() == null || 
            		quote.getRateSource().getRateType() == null || serviceProvider == null) {
                logger.log(Level.FINER, "Insufficient information to group services in service: " + service);
            } else {
            	FareTypeServiceProviderGroup group = PriceDataBuilder.getGroup(groups, quote.getRateSource().getRateType(),
                        serviceProvider, service.getParticipant(), groupingPref);
                group.getServices().add(service);
                group.setBookingCredential(credential);
            }
        }
        
        return groups;
    }
    
    //Get existing group, if none exists, then creates it and adds in a group
    public static FareTypeServiceProviderGroup getGroup(Set<FareTypeServiceProviderGroup> groups,
            final RateType rateType, final ServiceProvider serviceProvider, List<Entity> participants, BookingGroupingScheme groupingPref) {
        // Only SAME_FARE_SAME_PNR searches the existing groups; a match needs an equal rate type
        // and a provider the comparator scores 0, and the first match in set iteration order wins.
        FareTypeServiceProviderGroup foundGroup = null;
        
        if (BookingGroupingScheme.SAME_FARE_SAME_PNR.equals(groupingPref)) {

        	for (FareTypeServiceProviderGroup group : groups) {

        		if (group.getRateType().equals(rateType) && serviceProviderComparator.compare(group.getServiceProvider(), serviceProvider) == 0) {
        			foundGroup = group;
        			break;
        		}
        	}
        }

        // Participants are copied only when a group is created, so a reused group keeps the
        // participants of the service that created it.
        if (foundGroup == null) {
            foundGroup = new FareTypeServiceProviderGroup(rateType, serviceProvider);
            foundGroup.getParticipants().addAll(participants);
            groups.add(foundGroup);
        }
        return foundGroup;
    }

    /**
     * Matches by reference (==), not equals, so only the same Service object counts; the first
     * mapped quote in list order that accepted it wins, and null means none did.
     */
    public static Quote getQuoteForAcceptedService(Service service, OptimisedBookingInstruction bookingInstruction) {

        for (MappedQuote mq : bookingInstruction.getQuotes()) {

            for (Service s : mq.getAcceptedServices()) {
                if (s == service) {
                    return mq.getOriginalQuote();
                }
            }
        }

        return null;
    }
    
    /**
     * Scans exactly like getQuoteForAcceptedService, so for a given service both return values
     * taken from the same mapped quote.
     */
    public static CredentialInfo getBookingCredentialForAcceptedService(Service service, OptimisedBookingInstruction bookingInstruction) {

        for (MappedQuote mq : bookingInstruction.getQuotes()) {

            for (Service s : mq.getAcceptedServices()) {
                if (s == service) {
                    return mq.getBookingCredential();
                }
            }
        }

        return null;
    }
    
    private static final ServiceProviderIdentityComparator serviceProviderComparator = new ServiceProviderIdentityComparator();
    private static final Logger logger = Logger.getLogger(PriceDataBuilder.class.getName());

}
