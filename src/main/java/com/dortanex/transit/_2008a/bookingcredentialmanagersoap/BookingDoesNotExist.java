/*
 * Checked exception that JAX-WS maps to the BookingDoesNotExist fault thrown by
 * findCredentialForBooking. The message becomes the fault string and faultInfo the detail. The two
 * constructors differ only in whether a cause is kept.
 */
package com.dortanex.transit._2008a.bookingcredentialmanagersoap;

import javax.xml.ws.WebFault;

/**
 * The BookingDoesNotExist SOAP fault; its detail is the fault bean
 * {@link com.dortanex.transit._2008a.bookingcredentialmanager.BookingDoesNotExist}.
 */
@WebFault(name = "BookingDoesNotExist", targetNamespace = "http://www.dortanex.com/transit/2008a/bookingcredentialmanager")
public class BookingDoesNotExist extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Final, so the detail bean cannot change after construction; neither constructor checks it
	 * for null.
	 */
	private final com.dortanex.transit._2008a.bookingcredentialmanager.BookingDoesNotExist faultInfo;

	public BookingDoesNotExist(String message, com.dortanex.transit._2008a.bookingcredentialmanager.BookingDoesNotExist faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public BookingDoesNotExist(String message, com.dortanex.transit._2008a.bookingcredentialmanager.BookingDoesNotExist faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}

	/**
	 * JAX-WS calls this accessor to obtain the bean it writes into the fault detail.
	 */
	public com.dortanex.transit._2008a.bookingcredentialmanager.BookingDoesNotExist getFaultInfo() {
		return faultInfo;
	}
}
