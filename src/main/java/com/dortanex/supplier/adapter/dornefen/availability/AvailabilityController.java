/*
 * Answers a quote request by running concurrent tasks, one per login credential for each requested
 * flight, and merging their results into one response. provideQuote validates the request, then
 * builds one empty availability group per requested service. Those same group objects go into the
 * response and into the tasks, and results from finished tasks are added to them. Credentials are
 * fetched lazily, at most once per call. Failures after validation are recorded as supplier
 * exceptions in the response instead of being thrown.
 */
package com.dortanex.supplier.adapter.dornefen.availability;

import com.dortanex.supplier.adapter.dornefen.availability.lowFare.LowFareProvideQuoteTask;
import com.dortanex.supplier.adapter.dornefen.availability.lowFarePlus.LowFarePlusProvideQuoteTask;
import com.dortanex.supplier.adapter.dornefen.pos.lowFare.CredentialResponse;
import com.dortanex.supplier.adapter.dornefen.pos.lowFare.POSFactory;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsResponse;
import com.dortanex.transit._2008a.supplierssoap.ConflictingInformation;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.supplierssoap.MalformedAvailabilityRequest;
import com.dortanex.transit._2008a.supplierssoap.SupplierPolicyViolated;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AvailabilityController {

	/**
	 * Validation runs outside the try, so a missing collaborator or travel requirement reaches the
	 * caller as an exception. Anything that fails later is returned as a supplier exception,
	 * together with whatever availability was gathered by then.
	 */
	public SupplierQuoteResponse provideQuote(DorneFenQuoteRequest dorneFenQuoteRequest)
			throws ConflictingInformation, InsufficientInformation, MalformedAvailabilityRequest,
			SupplierPolicyViolated {

		logger.log(Level.FINE, "Processing call to provide quote");

		QuoteResponse quoteResponse = new QuoteResponse();
		checkPreConditions(dorneFenQuoteRequest);
		try {
			List<ServiceAvailabilityGroup> serviceAvailabilityGroups = createServiceAvailabilityGroups(dorneFenQuoteRequest
					.getSupplierQuoteRequest());

			quoteResponse.getAvailability().addAll(serviceAvailabilityGroups);

			FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = null;

			List<ProvideQuoteTask> tasks = new ArrayList<ProvideQuoteTask>();
			

			// isInternationalFlight returns false for every request, so the per-service branch
			// below is the one that runs.
			if (isInternationalFlight(dorneFenQuoteRequest.getSupplierQuoteRequest())) {
				if (findAllLoginCredentialsResponse == null)
					findAllLoginCredentialsResponse = findAllLoginCredentials(dorneFenQuoteRequest);
				
				for (CredentialInfo credentialInfo : findAllLoginCredentialsResponse.getLoginCredentials()) {
					
                    CredentialResponse credentialResponse = POSFactory.buildPOS(credentialInfo.getCredential());
					if(credentialResponse.getPos().getTPAExtensions().getProvider().getName().equals ("Galileo")) {				
						tasks.add(new LowFareProvideQuoteTask(serviceAvailabilityGroups, dorneFenQuoteRequest
								.getDorneFen(), credentialInfo, dorneFenQuoteRequest.getIataCountryCodes()));
					}
					else {
						tasks.add(new LowFarePlusProvideQuoteTask(serviceAvailabilityGroups, dorneFenQuoteRequest
								.getDorneFenLowFarePlus(), credentialInfo, dorneFenQuoteRequest.getIataCountryCodes()));
					}
				}	
				
			} else {
				// Process matching service availability groups separately

				for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
					// A null or non-flight service gets no task and keeps an empty group in the
					// response. Example: two flights and three credentials give six tasks of one
					// group each. A request with no flights makes no credential lookup and no
					// tasks.
					if (checkIfAdapterSupportsService(serviceAvailabilityGroup.getRequested())) {
						
						if (findAllLoginCredentialsResponse == null)
							findAllLoginCredentialsResponse = findAllLoginCredentials(dorneFenQuoteRequest);
						
						for (CredentialInfo credentialInfo : findAllLoginCredentialsResponse
							.getLoginCredentials()) {
						
							// Each credential's point-of-sale data picks the remote service: a
							// provider name equal to a fixed string selects the low-fare service,
							// and any other name selects the low-fare-plus service.
							CredentialResponse credentialResponse = POSFactory.buildPOS(credentialInfo.getCredential());
							if((credentialResponse.getPos().getTPAExtensions().getProvider().getName().iterator().next().getValue()).equals ("Galileo")) {				
								tasks.add(new LowFareProvideQuoteTask(serviceAvailabilityGroup, dorneFenQuoteRequest
										.getDorneFen(), credentialInfo, dorneFenQuoteRequest.getIataCountryCodes()));
							}	
							else {
								tasks.add(new LowFarePlusProvideQuoteTask(serviceAvailabilityGroup, dorneFenQuoteRequest
										.getDorneFenLowFarePlus(), credentialInfo, dorneFenQuoteRequest.getIataCountryCodes()));
							}
						}
					
					} else {
						logger.log(Level.FINER, "Ignored service (not quoting)");
					}

				}

			}

			logger.log(Level.FINER, "Waiting for concurrent quote request tasks.  Number of tasks: " + tasks.size());

			// invokeAll blocks until every task finishes or the timeout (in milliseconds) runs
			// out, and cancels any task still running. The futures come back in task-list order.
			// An interrupt while waiting is caught below as one supplier exception.
			List<Future<QuoteResponse>> taskHandles = dorneFenQuoteRequest.getExecutorService().invokeAll(tasks,
					dorneFenQuoteRequest.getAvailabilityTimeout(), TimeUnit.MILLISECONDS);

			for (Future<QuoteResponse> taskHandle : taskHandles) {
				// A timed-out task is only logged; it adds neither availability nor a supplier
				// exception.
				if (taskHandle.isCancelled()) {
					logger.log(Level.SEVERE, "A request to DorneFen has timed out");
				} else {
					try {
						// This call only surfaces a task failure. Later calls on the same
						// completed future return its result without blocking.
						taskHandle.get();
					} catch (ExecutionException e) {
						// A task that threw is reported as a SupplierException of its own, and the
						// later tasks are still collated.
						logger.log(Level.SEVERE, "A request to DorneFen has failed", e);
						SupplierException supplierException = new SupplierException();
						supplierException.setSupplier("http://www.supplier-adapter.example");
						supplierException.setDetails(e.getMessage());
						quoteResponse.getSupplierException().add(supplierException);
						continue;
					}

					// Successful task - collate and add to quote response
					// (overall)

					for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
						// Groups are matched by object identity: a result group feeds a request
						// group only if both hold the same Service instance, and other result
						// groups are dropped. Each matching task appends, so one flight quoted
						// under three credentials gathers three sets of options.
						for (ServiceAvailabilityGroup resServiceAvailabilityGroup : taskHandle.get()
								.getAvailability()) {
							if (serviceAvailabilityGroup.getRequested() == resServiceAvailabilityGroup.getRequested())
								serviceAvailabilityGroup.getAvailable().addAll(
										resServiceAvailabilityGroup.getAvailable());
						}
					}

					// Quotes and task-reported exceptions are appended in task order, whether or
					// not any group matched.
					quoteResponse.getQuote().addAll(taskHandle.get().getQuote());
					quoteResponse.getSupplierException().addAll(taskHandle.get().getSupplierException());
				}
			}
		} catch (Exception e) {
			// Catches failures in group creation, credential lookup, point-of-sale building or the
			// wait, and records one supplier exception. Its message may be null, and any futures
			// not yet read are left uncollected.
			logger.log(Level.SEVERE, "A request to DorneFen has failed", e);
			SupplierException supplierException = new SupplierException();
			supplierException.setSupplier("http://www.supplier-adapter.example");
			supplierException.setDetails(e.getMessage());
			quoteResponse.getSupplierException().add(supplierException);
		}
		SupplierQuoteResponse supplierQuoteResponse = new SupplierQuoteResponse();
		supplierQuoteResponse.setQuoteResponse(quoteResponse);
		return supplierQuoteResponse;

	}

	public boolean isInternationalFlight(SupplierQuoteRequest supplierQuoteRequest) {
		return false;
	}

	public boolean checkIfAdapterSupportsService(Service service) {
		return service != null && service instanceof Flight;
	}

	/**
	 * Makes one group per required service, in request order, holding the Service object itself;
	 * the merge in provideQuote compares against these same objects.
	 */
	public List<ServiceAvailabilityGroup> createServiceAvailabilityGroups(SupplierQuoteRequest supplierQuoteRequest) {
		List<ServiceAvailabilityGroup> serviceAvailabilityGroups = new ArrayList<ServiceAvailabilityGroup>();

		for (Service service : supplierQuoteRequest.getQuoteRequest().getTravel().getRequired().getService()) {
			ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
			serviceAvailabilityGroup.setRequested(service);
			serviceAvailabilityGroups.add(serviceAvailabilityGroup);
		}
		return serviceAvailabilityGroups;
	}

	/**
	 * Missing collaborators throw an unchecked RuntimeException. A missing supplier request, quote
	 * request, travel or required part throws InsufficientInformation. None of the other declared
	 * exceptions is thrown here.
	 */
	public void checkPreConditions(DorneFenQuoteRequest dorneFenQuoteRequest) throws ConflictingInformation,
			InsufficientInformation, MalformedAvailabilityRequest, SupplierPolicyViolated {
		logger.log(Level.FINER, "Checking pre-conditions");

		if (dorneFenQuoteRequest.getCredentialsManager() == null) {
			throw new RuntimeException("Required reference to Login Credentials Manager not provided");
		}

		if (dorneFenQuoteRequest.getDorneFen() == null) {
			throw new RuntimeException("Required reference to DorneFen (third party service) not provided");
		}
		
		if (dorneFenQuoteRequest.getDorneFenLowFarePlus() == null) {
			throw new RuntimeException("Required reference to GDS Low Fare Plus (third party service) not provided");
		}

		if (dorneFenQuoteRequest.getExecutorService() == null) {
			throw new RuntimeException("Required ExecutorService (for concurrent processing) not provided");
		}

		if (dorneFenQuoteRequest.getSupplierQuoteRequest() == null
				|| dorneFenQuoteRequest.getSupplierQuoteRequest().getQuoteRequest() == null
				|| dorneFenQuoteRequest.getSupplierQuoteRequest().getQuoteRequest().getTravel() == null
				|| dorneFenQuoteRequest.getSupplierQuoteRequest().getQuoteRequest().getTravel().getRequired() == null) {

			com.dortanex.transit._2008a.suppliers.InsufficientInformation ii = new com.dortanex.transit._2008a.suppliers.InsufficientInformation();

			throw new InsufficientInformation("Empty request (contains no travel requirement)", ii);
		}

	}

	/**
	 * Fetches every login credential held for the requesting company under one fixed supplier
	 * identifier; tasks for both remote services are built from this single list.
	 */
	private FindAllLoginCredentialsResponse findAllLoginCredentials(DorneFenQuoteRequest dorneFenQuoteRequest) {
		FindAllLoginCredentialsRequest findAllLoginCredentialsRequest = new FindAllLoginCredentialsRequest();

		findAllLoginCredentialsRequest.setSupplierInfo("http://www.dornefen.com/wsLowFare");
		findAllLoginCredentialsRequest.setCorporateInfo(dorneFenQuoteRequest.getSupplierQuoteRequest()
				.getQuoteRequest().getCompany());

		FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = dorneFenQuoteRequest
				.getCredentialsManager().findAllLoginCredentials(findAllLoginCredentialsRequest);
		return findAllLoginCredentialsResponse;
	}

	private static final Logger logger = Logger.getLogger(AvailabilityController.class.getName());
}
