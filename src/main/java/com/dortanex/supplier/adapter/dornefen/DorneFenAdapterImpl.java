/*
 * Implements the Supplier web service by passing each operation to a DorneFen controller along
 * with collaborators injected through the setters. Quote and cancel calls each reuse one
 * controller held in a field, and receive a request object carrying the remote services, the
 * executor and the country-code map. Booking and payment build and wire a new controller on every
 * call. The setters must run before any operation is used, because every collaborator field starts
 * null except the executor, the two shared controllers and the empty country-code map.
 */
package com.dortanex.supplier.adapter.dornefen;

import com.dortanex.location.airport.directory.GetAllAirportsRequest;
import com.dortanex.location.airport.directory.GetAllAirportsResponse;
import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.supplier.adapter.dornefen.availability.AvailabilityController;
import com.dortanex.supplier.adapter.dornefen.availability.DorneFenQuoteRequest;
import com.dortanex.supplier.adapter.dornefen.booking.DorneFenBookingController;
import com.dortanex.supplier.adapter.dornefen.cancellation.DorneFenCancelRequest;
import com.dortanex.supplier.adapter.dornefen.cancellation.DorneFenCancellationController;
import com.dortanex.supplier.adapter.dornefen.payment.DorneFenPaymentController;
import com.dortanex.transit._2008a.Locator;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.location.NamedAddress;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierBookingResponse;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationResponse;
import com.dortanex.transit._2008a.suppliers.SupplierModifyBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentResponse;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.transit._2008a.supplierssoap.BookingExpired;
import com.dortanex.transit._2008a.supplierssoap.BookingNotFound;
import com.dortanex.transit._2008a.supplierssoap.ConflictingInformation;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.supplierssoap.MalformedAvailabilityRequest;
import com.dortanex.transit._2008a.supplierssoap.NotAuthorised;
import com.dortanex.transit._2008a.supplierssoap.QuoteExpired;
import com.dortanex.transit._2008a.supplierssoap.Supplier;
import com.dortanex.transit._2008a.supplierssoap.SupplierPolicyViolated;
import com.dortanex.transit._2008a.supplierssoap.TermsAndConditionsNotAccepted;
import com.dornefen.wsissueticket.WsIssueTicketSoap;
import com.dornefen.wslowfare.WsLowFareSoap;
import com.dornefen.wslowfareplus.WsLowFarePlusV03Soap;
import com.dornefen.wspnrcancel.WsPNRCancelSoap;
import com.dornefen.wstravelbuild.WsTravelBuildV04Soap;
import com.dornefen.wsupdate.WsUpdateSoap;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jws.WebService;

@WebService(endpointInterface = "com.dortanex.transit._2008a.supplierssoap.Supplier")
public class DorneFenAdapterImpl implements Supplier {

	/**
	 * The shared availability controller checks this bundle first and throws a RuntimeException if
	 * the credentials manager, either low-fare service or the executor is null.
	 */
	@Override
	public SupplierQuoteResponse provideQuote(SupplierQuoteRequest supplierQuoteRequest)
			throws ConflictingInformation, InsufficientInformation, MalformedAvailabilityRequest,
			SupplierPolicyViolated {
		return availabilityController
				.provideQuote(new DorneFenQuoteRequest(supplierQuoteRequest, dorneFen, dorneFenLowFarePlus,
						credentialsManager, executorService, iataCountryCodes));
	}

	/**
	 * A new controller is built on every call, so collaborators are read from the fields at call
	 * time. It gets the credentials manager, not the booking credential manager that pay and
	 * cancel use.
	 */
	@Override
	public SupplierBookingResponse book(SupplierBookingRequest supplierBookingRequest)
			throws InsufficientInformation, QuoteExpired, TermsAndConditionsNotAccepted {

		DorneFenBookingController dorneFenBookingController = new DorneFenBookingController();
		dorneFenBookingController.setCredentialManager(credentialsManager);
		dorneFenBookingController.setPersistence(persistence);
		dorneFenBookingController.setDorneFenBuild(dorneFenBuild);
		dorneFenBookingController.setIataCountryCodes(iataCountryCodes);
		return dorneFenBookingController.book(supplierBookingRequest);
	}

	@Override
	public SupplierBookingResponse modify(SupplierModifyBookingRequest supplierModifyBookingRequest) throws BookingExpired, BookingNotFound,
			InsufficientInformation, NotAuthorised, SupplierPolicyViolated, TermsAndConditionsNotAccepted {
		return null;
	}

	/**
	 * Like book, this wires a new controller per call, but with the booking credential manager and
	 * the ticket-issue and update services instead of the travel-build service.
	 */
	@Override
	public SupplierPaymentResponse pay(SupplierPaymentRequest supplierPaymentRequest) {
		DorneFenPaymentController paymentController = new DorneFenPaymentController();
		paymentController.setBookingCredentialManager(bookingCredentialManager);
		paymentController.setPersistence(persistence);
		paymentController.setDorneFenIssueTicket(dorneFenIssueTicket);
		paymentController.setDorneFenUpdate(dorneFenUpdate);
		return paymentController.pay(supplierPaymentRequest);
	}

	/**
	 * Cancellation uses the same executor as quoting, so a pool set through setExecutorService
	 * serves both.
	 */
	public SupplierCancellationResponse cancel(SupplierCancellationRequest cancellationRequest) {
		return cancellationController.cancel(new DorneFenCancelRequest(cancellationRequest, dorneFenCancel,
				persistence, bookingCredentialManager, executorService));
	}

	public void setDorneFenIssueTicket(
			WsIssueTicketSoap dorneFenIssueTicket) {
		this.dorneFenIssueTicket = dorneFenIssueTicket;
	}

	public void setPersistence(Persistence persistence) {
		this.persistence = persistence;
	}

	public void setCredentialsManager(CredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;
	}

	public void setDorneFenBuild(WsTravelBuildV04Soap dorneFenBuild) {
		this.dorneFenBuild = dorneFenBuild;
	}

	public void setDorneFenCancel(WsPNRCancelSoap dorneFenCancel) {
		this.dorneFenCancel = dorneFenCancel;
	}

	public void setBookingCredentialManager(BookingCredentialManager bookingCredentialManager) {
		this.bookingCredentialManager = bookingCredentialManager;
	}

	public void setDorneFen(WsLowFareSoap dorneFen) {
		this.dorneFen = dorneFen;
	}

	public void setDorneFenLowFarePlus(WsLowFarePlusV03Soap dorneFenLowFarePlus) {
		this.dorneFenLowFarePlus = dorneFenLowFarePlus;
	}

	public void setDorneFenUpdate(WsUpdateSoap dorneFenUpdate) {
		this.dorneFenUpdate = dorneFenUpdate;
	}

	/**
	 * Replaces the cached thread pool created at construction; later quote and cancel calls read
	 * this field each time, so they pick up the new pool.
	 */
	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	/**
	 * Starts the country-code lookup straight away, so the directory must be able to answer when
	 * this setter runs; passing null only stores it.
	 */
	public void setAirportDirectory(AirportDirectory airportDirectory) {
		logger.log(Level.FINE, "setAirportDirectory available: " + airportDirectory);
		this.airportDirectory = airportDirectory;
		setupIATACountryCodes();
	}

	/**
	 * Does nothing once the map holds any entry, so setting another directory later keeps the
	 * existing codes. Airports without a country are skipped, and if an IATA code repeats, the
	 * country of the last such airport wins.
	 */
	private void setupIATACountryCodes() {
		if (airportDirectory != null && iataCountryCodes.isEmpty()) {
			GetAllAirportsResponse getAllAirportsResponse = airportDirectory.getAllAirports(new GetAllAirportsRequest());
			logger.log(Level.FINE, "received airports count: " + getAllAirportsResponse.getAirports().size());

			for (Airport airport : getAllAirportsResponse.getAirports()) {
				String countryCode = findAirportCountryCode(airport);
				if (countryCode != null) {
					iataCountryCodes.put(airport.getIataCode(), countryCode);
				}
			}
		}
	}

	/**
	 * Uses the country of the first locator that is a NamedAddress and ignores any later ones. It
	 * returns null when no locator is a NamedAddress, and the caller then skips the airport.
	 */
	private String findAirportCountryCode(Airport airport) {
		for (Locator locator : airport.getLocator()) {
			if (locator instanceof NamedAddress) {
				NamedAddress namedAddress = (NamedAddress) locator;
				return namedAddress.getCountry();
			}
		}
		return null;
	}

	private ExecutorService executorService = Executors.newCachedThreadPool(); // Can be
																				// shutdown
																				// externally
																				// if
																				// needed

	private AirportDirectory airportDirectory;
	/**
	 * Maps IATA airport code to country code. This single instance is passed by reference into
	 * every quote and booking, so entries added by setupIATACountryCodes reach later requests.
	 */
	private Map<String, String> iataCountryCodes = new HashMap<String, String>();

	private WsUpdateSoap dorneFenUpdate;
	private WsLowFareSoap dorneFen;
	private WsLowFarePlusV03Soap dorneFenLowFarePlus;
	private WsTravelBuildV04Soap dorneFenBuild;
	private WsIssueTicketSoap dorneFenIssueTicket;
	private WsPNRCancelSoap dorneFenCancel;

	private Persistence persistence;
	private CredentialsManager credentialsManager;
	private BookingCredentialManager bookingCredentialManager;

	/**
	 * These single instances serve every quote and cancellation call, unlike the booking and
	 * payment controllers, which are built per call.
	 */
	private AvailabilityController availabilityController = new AvailabilityController();

	private DorneFenCancellationController cancellationController = new DorneFenCancellationController();

	private static final Logger logger = Logger.getLogger(DorneFenAdapterImpl.class.getName());

}
