/*
 * Queries the DorneFen low-fare search service for one or more requested flights and turns the
 * reply into a QuoteResponse. Each constructor stores the groups, service port, credentials and
 * country-code map. call first fills the response with one empty group per requested item. It then
 * builds the request through RequestBuilder, sends it, records returned supplier errors and hands
 * the reply to ResponseBuilder. Anything thrown after that first step is caught and recorded as a
 * supplier exception, so the caller gets a response rather than an exception.
 */
package com.dortanex.supplier.adapter.dornefen.availability.lowFarePlus;

import com.dortanex.supplier.adapter.dornefen.availability.ProvideQuoteTask;
import com.dortanex.supplier.adapter.dornefen.availability.lowFarePlus.util.RequestBuilder;
import com.dortanex.supplier.adapter.dornefen.availability.lowFarePlus.util.ResponseBuilder;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dornefen.wslowfareplus.OTAAirLowFareSearchPlusRQ;
import com.dornefen.wslowfareplus.OTAAirLowFareSearchPlusRS;
import com.dornefen.wslowfareplus.WsLowFarePlusV03Soap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs one DorneFen low-fare search for one or more requested flights and always returns a
 * QuoteResponse. Failures inside the search are added to the response as supplier exceptions
 * instead of being thrown.
 */
public class LowFarePlusProvideQuoteTask extends ProvideQuoteTask {


    /**
     * Groups whose requested flights go into one search request; RequestBuilder takes passenger
     * counts and preferences from the first group only.
     */
    private List<ServiceAvailabilityGroup> serviceAvailabilityGroupRef;
    private WsLowFarePlusV03Soap dorneFen;
    private CredentialInfo credentialInfo;
    /**
     * Not used here beyond being passed to ResponseBuilder.
     */
    private Map<String, String> iataCountryCodes;

    public LowFarePlusProvideQuoteTask(ServiceAvailabilityGroup serviceAvailabilityGroup,
                                       WsLowFarePlusV03Soap dorneFen,
                                       CredentialInfo credentialInfo,
                                       Map<String, String> iataCountryCodes) {
        // Wraps the single group in a new one-element list so call handles both constructors the
        // same way.
        List<ServiceAvailabilityGroup> groupRef = new ArrayList<ServiceAvailabilityGroup>();
        groupRef.add(serviceAvailabilityGroup);
        this.serviceAvailabilityGroupRef = groupRef;
        this.dorneFen = dorneFen;
        this.credentialInfo = credentialInfo;
        this.iataCountryCodes = iataCountryCodes;
    }

    public LowFarePlusProvideQuoteTask(List<ServiceAvailabilityGroup> serviceAvailabilityGroups,
                                       WsLowFarePlusV03Soap dorneFen,
                                       CredentialInfo credentialInfo,
                                       Map<String, String> iataCountryCodes) {
        // Keeps the caller's list itself, so changes made to it before call runs are seen; an
        // empty list makes RequestBuilder throw, which call records as a supplier exception.
        serviceAvailabilityGroupRef = serviceAvailabilityGroups;
        this.dorneFen = dorneFen;
        this.credentialInfo = credentialInfo;
        this.iataCountryCodes = iataCountryCodes;
    }

    @Override
    public QuoteResponse call() throws Exception {
        logger.fine("Starting task to get quote");
        QuoteResponse quoteResponse = new QuoteResponse();
        ServiceAvailabilityGroup serviceAvailabilityGroup;
        // Done before the try so the response lists every requested item even when the search
        // fails; only the requested part is copied, and the rest is left for ResponseBuilder to
        // fill.
        for (ServiceAvailabilityGroup saGroupRef : serviceAvailabilityGroupRef) {
            serviceAvailabilityGroup = new ServiceAvailabilityGroup();
            serviceAvailabilityGroup.setRequested(saGroupRef.getRequested());
            quoteResponse.getAvailability().add(serviceAvailabilityGroup);

        }
        try {
            RequestBuilder availabilityRequestBuilder = new RequestBuilder();
            OTAAirLowFareSearchPlusRQ otaAirLowFareSearchRQ = availabilityRequestBuilder.createOTAAirLowFareSearchRQ(serviceAvailabilityGroupRef,
                    credentialInfo);
            OTAAirLowFareSearchPlusRS otaAirLowFareSearchRS = dorneFen.wmLowFarePlus(otaAirLowFareSearchRQ);
            // A reply with neither a success marker nor an error list counts as a failure; the
            // exception is caught below and becomes a supplier exception.
            if (null == otaAirLowFareSearchRS.getSuccess() && otaAirLowFareSearchRS.getErrors() == null) {
                throw new Exception("Error getting availability for DorneFen");
            } else if (null != otaAirLowFareSearchRS.getErrors() && otaAirLowFareSearchRS.getErrors().getError().size() > 0) {
                SupplierException supplierException;
                for (com.dornefen.wslowfareplus.Error error : otaAirLowFareSearchRS.getErrors().getError()) {

                    // Errors with a null code or with either of these two codes are skipped; every
                    // other error becomes one supplier exception carrying the error's text.
                    if (error.getCode() != null && !error.getCode().trim().equals("F 000672") && !error.getCode().trim().equals("02")) {
                        supplierException = new SupplierException();
                        supplierException.setDetails(error.getValue());
                        supplierException.setSupplier("http://www.elleipsis.com");
                        quoteResponse.getSupplierException().add(supplierException);
                    }
                }
            }

            // Reached after errors have been recorded as well, so ResponseBuilder still receives a
            // reply that carried errors.
            ResponseBuilder availabilityResponseBuilder = new ResponseBuilder();
            availabilityResponseBuilder.addAvailableAndQuotes(quoteResponse, otaAirLowFareSearchRS, credentialInfo, iataCountryCodes);

        } catch (Exception e) {
            // The full stack trace goes only to the log; the supplier exception gets just the
            // message, which can be null.
            logger.log(Level.SEVERE, "Failed to obtain quote: " + e, e);
            SupplierException supplierException = new SupplierException();
            supplierException.setSupplier("http://www.elleipsis.com");
            supplierException.setDetails(e.getMessage());
            quoteResponse.getSupplierException().add(supplierException);

        }
        return quoteResponse;
    }

    private static final Logger logger = Logger.getLogger(LowFarePlusProvideQuoteTask.class.getName());
}
