/*
 * Runs one DorneFen low fare search and returns a QuoteResponse covering one or more requested
 * service availability groups. call first seeds the response with one empty group per requested
 * item, copying only its requested service. It then builds the OTA request with RequestBuilder,
 * sends it through the WsLowFareSoap port and passes the reply to ResponseBuilder to add
 * availability and quotes. Supplier errors, apart from two skipped codes, become SupplierException
 * entries. Any exception raised from request building onward is also recorded that way and is not
 * rethrown.
 */
package com.dortanex.supplier.adapter.dornefen.availability.lowFare;

import com.dortanex.supplier.adapter.dornefen.availability.ProvideQuoteTask;
import com.dortanex.supplier.adapter.dornefen.availability.lowFare.util.RequestBuilder;
import com.dortanex.supplier.adapter.dornefen.availability.lowFare.util.ResponseBuilder;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dornefen.wslowfare.OTAAirLowFareSearchRQ;
import com.dornefen.wslowfare.OTAAirLowFareSearchRS;
import com.dornefen.wslowfare.WsLowFareSoap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LowFareProvideQuoteTask extends ProvideQuoteTask {

	/**
	 * Constructor
	 * 
	 * @param serviceAvailabilityGroup
	 * @param dorneFen
	 * @param credentialInfo
	 * @param iataCountryCodes 
	 */
	public LowFareProvideQuoteTask(
			ServiceAvailabilityGroup serviceAvailabilityGroup,
			WsLowFareSoap dorneFen, CredentialInfo credentialInfo,
			Map<String, String> iataCountryCodes) {

		super();
		// Wraps the single group in a new one-element list, so call handles both constructors
		// through the same list field.
		List<ServiceAvailabilityGroup> serviceAvailabilityGroupRefLocal = new ArrayList<ServiceAvailabilityGroup>();
		serviceAvailabilityGroupRefLocal.add(serviceAvailabilityGroup);
		this.serviceAvailabilityGroupRef = serviceAvailabilityGroupRefLocal;
		this.dorneFen = dorneFen;
		this.credentialInfo = credentialInfo;
		this.iataCountryCodes = iataCountryCodes;

	}

	/**
	 * Constructor
	 * 
	 * @param serviceAvailabilityGroups
	 * @param dorneFen
	 * @param credentialInfo
	 * @param iataCountryCodes 
	 */
	public LowFareProvideQuoteTask(
			List<ServiceAvailabilityGroup> serviceAvailabilityGroups,
			WsLowFareSoap dorneFen, CredentialInfo credentialInfo,
			Map<String, String> iataCountryCodes) {

		super();
		// Stores the caller's list by reference. An empty list seeds nothing, and RequestBuilder's
		// get(0) then throws IndexOutOfBoundsException, which the catch in call records as a
		// SupplierException.
		this.serviceAvailabilityGroupRef = serviceAvailabilityGroups;
		this.dorneFen = dorneFen;
		this.credentialInfo = credentialInfo;
		this.iataCountryCodes = iataCountryCodes;

	}

	/**
	 * Execute Task
	 * 
	 * @return quoteResponse
	 */
	@Override
	public QuoteResponse call() throws Exception {
		logger.fine("Starting task to get quote");
		QuoteResponse quoteResponse = new QuoteResponse();
		// Runs outside the try, so a failure here escapes call. The response groups follow the
		// request list in the same order, one per entry.
		for (ServiceAvailabilityGroup saGroupRef : serviceAvailabilityGroupRef) {
			ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
			serviceAvailabilityGroup.setRequested(saGroupRef.getRequested());
			quoteResponse.getAvailability().add(
					serviceAvailabilityGroup);
		}

		try {

			RequestBuilder availabilityRequestBuilder = new RequestBuilder();
			OTAAirLowFareSearchRQ otaAirLowFareSearchRQ = availabilityRequestBuilder
					.createOTAAirLowFareSearchRQ(serviceAvailabilityGroupRef,
							credentialInfo);
			
			OTAAirLowFareSearchRS otaAirLowFareSearchRS = dorneFen
					.wmLowFare(otaAirLowFareSearchRQ);

			// A reply with neither a success marker nor an errors element counts as a failure. The
			// thrown message ends up as the details of the SupplierException added in the catch
			// below.
			if ((null == otaAirLowFareSearchRS.getSuccess())
					&& (otaAirLowFareSearchRS.getErrors() == null)) {
				throw new Exception("Error getting availability for DorneFen");
			}

			if ((otaAirLowFareSearchRS.getErrors() != null)
					&& (otaAirLowFareSearchRS.getErrors().getError().size() > 0)) {
				for (com.dornefen.wslowfare.Error error : otaAirLowFareSearchRS.getErrors().getError()) {

					// Codes are compared after trimming. Errors with no code, or with code "F
					// 000672" or "02", are not reported. Every other error adds one
					// SupplierException holding the error's value, and processing continues either
					// way.
					if (error.getCode() != null && !error.getCode().trim().equals("F 000672") && !error.getCode().trim().equals("02")) {

						SupplierException supplierException = new SupplierException();
						supplierException.setDetails(error.getValue());
						supplierException
								.setSupplier("http://www.elleipsis.com");
						quoteResponse.getSupplierException().add(
								supplierException);
					}

				}

			}


			// Runs even when supplier errors were recorded above, so one response can carry both
			// exceptions and quotes.
			ResponseBuilder availabilityResponseBuilder = new ResponseBuilder();
			availabilityResponseBuilder.addAvailableAndQuotes(quoteResponse,
					otaAirLowFareSearchRS, credentialInfo, iataCountryCodes);

		} catch (Exception e) {
			// Covers request building, the SOAP call and response building. Whatever
			// ResponseBuilder had already added before a failure stays in the response, and the
			// exception message, which may be null, becomes the details.
			logger.log(Level.SEVERE, "Failed to obtain quote: " 
					+ e, e);
			SupplierException supplierException = new SupplierException();
			supplierException.setSupplier("http://www.elleipsis.com");
			supplierException.setDetails(e.getMessage());
			quoteResponse.getSupplierException()
					.add(supplierException);
		}

		return quoteResponse;
	}

	private static final Logger logger = Logger.getLogger(LowFareProvideQuoteTask.class.getName());
	private List<ServiceAvailabilityGroup> serviceAvailabilityGroupRef;
	private WsLowFareSoap dorneFen;
	private CredentialInfo credentialInfo;
	private Map<String, String> iataCountryCodes;
}
