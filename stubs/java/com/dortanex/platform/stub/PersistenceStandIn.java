package com.dortanex.platform.stub;

import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesRequest;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesResponse;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationRequest;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationResponse;
import com.dortanex.transit._2008a.persistence.RetrieveInvoicesRequest;
import com.dortanex.transit._2008a.persistence.RetrieveInvoicesResponse;
import com.dortanex.transit._2008a.persistencesoap.BookingConfirmationNotFound;
import com.dortanex.transit._2008a.persistencesoap.NoSuchInvoice;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.persistencesoap.QuoteNotFound;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the platform's Persistence service: an in-memory store of quotes, invoices and
 * booking confirmations, each kept by its URI. The platform (here the launcher, or a test) saves
 * what the adapter returned; the adapter reads it back through the Persistence interface, which
 * answers a URI it does not hold with the interface's fault.
 */
public class PersistenceStandIn implements Persistence {

	private final Map<String, Quote> quotes = new ConcurrentHashMap<>();
	private final Map<String, Invoice> invoices = new ConcurrentHashMap<>();
	private final Map<String, BookingConfirmation> confirmations = new ConcurrentHashMap<>();

	public void save(Quote quote) {
		quotes.put(quote.getUri(), quote);
	}

	/** Keeps the confirmation and, when it has one, its invoice. */
	public void save(BookingConfirmation confirmation) {
		confirmations.put(confirmation.getUri(), confirmation);
		if (confirmation.getInvoice() != null) {
			invoices.put(confirmation.getInvoice().getUri(), confirmation.getInvoice());
		}
	}

	/** The stored quote with this URI, or null. */
	public Quote quote(String uri) {
		return quotes.get(uri);
	}

	@Override
	public RetreiveQuotesResponse retrieveQuotes(RetreiveQuotesRequest request) throws QuoteNotFound {
		RetreiveQuotesResponse response = new RetreiveQuotesResponse();
		for (String uri : request.getId()) {
			Quote quote = quotes.get(uri);
			if (quote == null) {
				throw new QuoteNotFound("No quote " + uri, new com.dortanex.transit._2008a.persistence.QuoteNotFound());
			}
			response.getQuote().add(quote);
		}
		return response;
	}

	@Override
	public RetrieveInvoicesResponse retrieveInvoices(RetrieveInvoicesRequest request) throws NoSuchInvoice {
		RetrieveInvoicesResponse response = new RetrieveInvoicesResponse();
		for (String uri : request.getInvoice()) {
			Invoice invoice = invoices.get(uri);
			if (invoice == null) {
				com.dortanex.transit._2008a.persistence.NoSuchInvoice fault = new com.dortanex.transit._2008a.persistence.NoSuchInvoice();
				fault.setInvoice(uri);
				throw new NoSuchInvoice("No invoice " + uri, fault);
			}
			response.getInvoice().add(invoice);
		}
		return response;
	}

	@Override
	public RetrieveBookingConfirmationResponse retrieveBookingConfirmation(RetrieveBookingConfirmationRequest request)
			throws BookingConfirmationNotFound {
		BookingConfirmation confirmation = confirmations.get(request.getBooking());
		if (confirmation == null) {
			throw new BookingConfirmationNotFound("No booking confirmation " + request.getBooking(),
					new com.dortanex.transit._2008a.persistence.BookingConfirmationNotFound());
		}
		RetrieveBookingConfirmationResponse response = new RetrieveBookingConfirmationResponse();
		response.setBookingConfirmation(confirmation);
		return response;
	}
}
