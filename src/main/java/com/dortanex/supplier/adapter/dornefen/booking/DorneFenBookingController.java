/*
 * Books a supplier request by gathering the quote URI of each booking instruction, fetching those
 * quotes from the persistence service in one call, and passing instructions and quotes to an
 * optimiser chosen by the company of the first instruction's order. Each optimised instruction's
 * services are sorted with ServiceCommenceTimeComparator, and then one
 * ProcessBookingInstructionTask per optimised instruction runs on a shared thread pool. The tasks
 * append their BookingResults to one shared list, which becomes the response. The setters must
 * supply the persistence, credentials, travel-build and country-code collaborators before book is
 * called, because quote retrieval and the tasks use them.
 */
package com.dortanex.supplier.adapter.dornefen.booking;

import com.dortanex.supplier.adapter.dornefen.booking.optimiser.BookingInstructionOptimiserFactory;
import com.dortanex.supplier.adapter.dornefen.booking.optimiser.MissingQuoteException;
import com.dortanex.transIT.tools.comparators.ServiceCommenceTimeComparator;
import com.dortanex.transIT.tools.service.ServiceFilter;
import com.dortanex.transIT.tools.service.ServiceFilterFactory;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesRequest;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesResponse;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.persistencesoap.QuoteNotFound;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierBookingResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.supplierssoap.QuoteExpired;
import com.dortanex.transit._2008a.supplierssoap.TermsAndConditionsNotAccepted;
import com.dornefen.wstravelbuild.WsTravelBuildV04Soap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Main controller for orchestrating bookings
 */
public class DorneFenBookingController
{
    /**
     * Missing or unfound quotes reach the caller as unchecked RuntimeExceptions. An interruption
     * while waiting for the tasks does too, after the thread's interrupt flag is restored.
     */
    public SupplierBookingResponse book(
            SupplierBookingRequest supplierBookingRequest) throws
            InsufficientInformation, QuoteExpired,
            TermsAndConditionsNotAccepted
    {
        try
        {
            // No instruction, nothing to book: the response is empty.
            if (supplierBookingRequest.getBookingInstruction().isEmpty())
            {
                // This returns before the optimiser lookup, so an empty request never reaches the
                // persistence service or the pool.
                return new SupplierBookingResponse();
            }
            // Company URI of the first booking instruction's order selects the optimiser
            String companyUri = null;
            // If the first instruction has no order, companyUri stays null and the factory is
            // asked for an optimiser with a null key.
            if (supplierBookingRequest.getBookingInstruction() != null &&
                    supplierBookingRequest.getBookingInstruction().iterator()
                            .next().getOrder() != null)
            {
                companyUri = supplierBookingRequest
                        .getBookingInstruction().iterator().next().getOrder()
                        .getCompany();
            }
            List<String> quoteUris = getListOfQuoteURIsFromAllBookingInstructions(
                    supplierBookingRequest.getBookingInstruction());
            // The HashSet drops duplicate quotes as Quote's equals defines them, so two
            // instructions that share a quote URI yield one Quote.
            Set<Quote> quotes = retrieveQuotes(quoteUris);

            // Optimise the booking instructions
            List<OptimisedBookingInstruction> obis = BookingInstructionOptimiserFactory
                    .getInstance().getBookingInstructionOptimiser(companyUri).
                            optimiseBookingInstructions(
                                    supplierBookingRequest
                                            .getBookingInstruction(), quotes);

            // Ensure that service is sorted
            for (OptimisedBookingInstruction obi : obis)
            {
                // The list is sorted in place, so each task later reads its services already in
                // this order.
                Collections.sort(obi.getServiceInformation(),
                        new ServiceCommenceTimeComparator());
            }

            SupplierBookingResponse response = new SupplierBookingResponse();

            // Process each booking instruction in parallel
            List<ProcessBookingInstructionTask> parallelTasks
                    = new ArrayList<ProcessBookingInstructionTask>();

            // Result will be set by tasks
            List<BookingResult> responses
                    = new CopyOnWriteArrayList<BookingResult>();

            for (OptimisedBookingInstruction bookingInstruction : obis)
            {
                ProcessBookingInstructionTask task =
                        new ProcessBookingInstructionTask(bookingInstruction,
                                responses, dorneFenBuild, credentialManager,
                                iataCountryCodes);
                parallelTasks.add(task);
            }

            // Invoke tasks and wait for them to complete
            try
            {
                // invokeAll blocks until every task has finished. An exception thrown inside a
                // task is kept in its returned Future, which is discarded here, so it does not
                // stop book.
                executorService.invokeAll(parallelTasks);
            }
            catch (InterruptedException e)
            {
                logger.log(
                        Level.WARNING, "Concurrent booking tasks interrupted",
                        e);
                // Restoring the interrupt flag lets code further up the stack still see the
                // interruption after it is wrapped and rethrown.
                Thread.currentThread().interrupt();
                throw new RuntimeException("Unexpected interruption", e);
            }

            // All tasks are done at this point, so copying once gathers every result that was
            // added.
            response.getBookingResult().addAll(responses);
            return response;
        }
        catch (MissingQuoteException e)
        {
            throw new RuntimeException("Missing quote", e);
        }
        catch (QuoteNotFound e)
        {
            throw new RuntimeException("Quote not found", e);
        }
    }

    /**
     * Produces one entry per instruction, in instruction order. Null quote references and repeats
     * are kept as they are.
     */
    private List<String> getListOfQuoteURIsFromAllBookingInstructions(
            List<BookingInstruction> bookingInstructions)
    {
        List<String> quoteURIs = new ArrayList<String>();
        for (BookingInstruction bi : bookingInstructions)
        {
            quoteURIs.add(bi.getQuote());
        }
        return quoteURIs;
    }

    /**
     * A null response from persistence gives an empty set rather than an error. QuoteNotFound
     * passes up to book, which wraps it.
     */
    private Set<Quote> retrieveQuotes(List<String> quoteUris)
            throws QuoteNotFound
    {
        RetreiveQuotesRequest retreiveQuotesRequest = new
                RetreiveQuotesRequest();
        retreiveQuotesRequest.getId().addAll(quoteUris);
        RetreiveQuotesResponse retreiveQuoteResponse = persistence
                .retrieveQuotes(retreiveQuotesRequest);

        Set<Quote> quotes = new HashSet<Quote>();
        if (retreiveQuoteResponse != null)
        {
            quotes.addAll(retreiveQuoteResponse.getQuote());
        }

        return quotes;
    }

    public void setPersistence(Persistence persistence)
    {
        this.persistence = persistence;
    }

    public void setCredentialManager(CredentialsManager credentialManager)
    {
        this.credentialManager = credentialManager;
    }

    public void setDorneFenBuild(
            WsTravelBuildV04Soap dorneFenBuild)
    {
        this.dorneFenBuild = dorneFenBuild;
    }

    public void setIataCountryCodes(Map<String, String> iataCountryCodes)
    {
        this.iataCountryCodes = iataCountryCodes;
    }

    /**
     * This package-private pool is shared by every book call. It starts threads as needed and
     * reuses idle ones.
     */
    ExecutorService executorService = Executors.newCachedThreadPool();
    private WsTravelBuildV04Soap
            dorneFenBuild;
    private Persistence persistence;
    private CredentialsManager credentialManager;
    private Map<String, String> iataCountryCodes;

    private ServiceFilter serviceFilter =
            ServiceFilterFactory.getInstance().getServiceFilter();

    private static final Logger logger = Logger.getLogger(
            DorneFenBookingController.class.getName());

}
