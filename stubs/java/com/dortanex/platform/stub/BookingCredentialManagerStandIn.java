package com.dortanex.platform.stub;

import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingResponse;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForInvoiceRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForInvoiceResponse;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingDoesNotExist;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.InvoiceDoesNotExist;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the platform's BookingCredentialManager service: remembers, in memory, which login
 * credential booked a booking and its invoice. The platform (here the launcher, or a test) records
 * it with {@link #put}; payment and cancellation ask for it.
 */
public class BookingCredentialManagerStandIn implements BookingCredentialManager {

	private final Map<String, CredentialInfo> byBooking = new ConcurrentHashMap<>();
	private final Map<String, CredentialInfo> byInvoice = new ConcurrentHashMap<>();

	/** Records the credential for a booking URI and, when not null, its invoice URI. */
	public void put(String bookingUri, String invoiceUri, CredentialInfo credential) {
		byBooking.put(bookingUri, credential);
		if (invoiceUri != null) {
			byInvoice.put(invoiceUri, credential);
		}
	}

	@Override
	public FindLoginCredentialForInvoiceResponse findCredentialForInvoice(FindLoginCredentialForInvoiceRequest request)
			throws InvoiceDoesNotExist {
		CredentialInfo credential = byInvoice.get(request.getInvoice());
		if (credential == null) {
			throw new InvoiceDoesNotExist("No credential for invoice " + request.getInvoice(),
					new com.dortanex.transit._2008a.bookingcredentialmanager.InvoiceDoesNotExist());
		}
		FindLoginCredentialForInvoiceResponse response = new FindLoginCredentialForInvoiceResponse();
		response.setCredential(credential);
		return response;
	}

	@Override
	public FindLoginCredentialForBookingResponse findCredentialForBooking(FindLoginCredentialForBookingRequest request)
			throws BookingDoesNotExist {
		CredentialInfo credential = byBooking.get(request.getBooking());
		if (credential == null) {
			throw new BookingDoesNotExist("No credential for booking " + request.getBooking(),
					new com.dortanex.transit._2008a.bookingcredentialmanager.BookingDoesNotExist());
		}
		FindLoginCredentialForBookingResponse response = new FindLoginCredentialForBookingResponse();
		response.setCredential(credential);
		return response;
	}
}
