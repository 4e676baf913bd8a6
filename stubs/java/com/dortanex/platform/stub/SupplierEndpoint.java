package com.dortanex.platform.stub;

import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierBookingResponse;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationResponse;
import com.dortanex.transit._2008a.suppliers.SupplierModifyBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentResponse;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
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

import java.util.logging.Logger;

import javax.jws.WebService;

import org.osgi.util.tracker.ServiceTracker;

/**
 * Does the platform's part around the adapter (stubs/ launcher): published as the SOAP endpoint,
 * it hands each call to the Supplier service that the adapter's component registered in the
 * container, and keeps what the platform keeps: the returned quotes, the booking confirmations
 * with their invoices (in the Persistence stand-in), and the credential that booked them (the
 * booked quote's RateSource credential, in the BookingCredentialManager stand-in).
 */
@WebService(endpointInterface = "com.dortanex.transit._2008a.supplierssoap.Supplier",
		targetNamespace = "http://www.dortanex.com/transit/2008a/supplierssoap", serviceName = "SupplierService",
		portName = "SupplierPort")
public class SupplierEndpoint implements Supplier {

	private ServiceTracker<Supplier, Supplier> adapter;
	private PersistenceStandIn persistence;
	private CredentialsManagerStandIn credentials;
	private BookingCredentialManagerStandIn bookingCredentials;

	/** JAX-WS wants a public no-argument constructor; the launcher uses the other one. */
	public SupplierEndpoint() {
	}

	public SupplierEndpoint(ServiceTracker<Supplier, Supplier> adapter, PersistenceStandIn persistence,
			CredentialsManagerStandIn credentials, BookingCredentialManagerStandIn bookingCredentials) {
		this.adapter = adapter;
		this.persistence = persistence;
		this.credentials = credentials;
		this.bookingCredentials = bookingCredentials;
	}

	private Supplier adapter() {
		Supplier supplier = adapter.getService();
		if (supplier == null) {
			throw new IllegalStateException("The DorneFen adapter's Supplier service is not registered");
		}
		return supplier;
	}

	@Override
	public SupplierQuoteResponse provideQuote(SupplierQuoteRequest request) throws ConflictingInformation,
			InsufficientInformation, MalformedAvailabilityRequest, SupplierPolicyViolated {
		SupplierQuoteResponse response = adapter().provideQuote(request);
		if (response.getQuoteResponse() != null) {
			response.getQuoteResponse().getQuote().forEach(persistence::save);
		}
		return response;
	}

	@Override
	public SupplierBookingResponse book(SupplierBookingRequest request)
			throws InsufficientInformation, QuoteExpired, TermsAndConditionsNotAccepted {
		SupplierBookingResponse response = adapter().book(request);
		for (BookingResult result : response.getBookingResult()) {
			if (result instanceof BookingConfirmation) {
				BookingConfirmation confirmation = (BookingConfirmation) result;
				persistence.save(confirmation);
				CredentialInfo credential = bookingCredential(confirmation);
				if (credential != null) {
					bookingCredentials.put(confirmation.getUri(),
							confirmation.getInvoice() == null ? null : confirmation.getInvoice().getUri(), credential);
				}
			}
		}
		return response;
	}

	/** The credential named by the RateSource of the first booked quote that names a known one. */
	private CredentialInfo bookingCredential(BookingConfirmation confirmation) {
		for (String uri : confirmation.getBookedQuote()) {
			Quote quote = persistence.quote(uri);
			if (quote != null && quote.getRateSource() != null) {
				CredentialInfo credential = credentials.byUri(quote.getRateSource().getCredential());
				if (credential != null) {
					return credential;
				}
			}
		}
		logger.warning("No known credential booked " + confirmation.getUri() + ": it cannot be paid or cancelled");
		return null;
	}

	@Override
	public SupplierBookingResponse modify(SupplierModifyBookingRequest request) throws BookingExpired, BookingNotFound,
			InsufficientInformation, NotAuthorised, SupplierPolicyViolated, TermsAndConditionsNotAccepted {
		return adapter().modify(request);
	}

	@Override
	public SupplierPaymentResponse pay(SupplierPaymentRequest request) {
		return adapter().pay(request);
	}

	@Override
	public SupplierCancellationResponse cancel(SupplierCancellationRequest request) {
		return adapter().cancel(request);
	}

	private static final Logger logger = Logger.getLogger(SupplierEndpoint.class.getName());
}
