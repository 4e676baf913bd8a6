/*
 * Checked exception that JAX-WS maps to and from the BookingConfirmationNotFound SOAP fault in the
 * persistence namespace. The message becomes the fault string and the bean becomes the fault
 * detail.
 */
package com.dortanex.transit._2008a.persistencesoap;

import javax.xml.ws.WebFault;

/**
 * The BookingConfirmationNotFound SOAP fault; its detail is the fault bean
 * {@link com.dortanex.transit._2008a.persistence.BookingConfirmationNotFound}.
 */
@WebFault(name = "BookingConfirmationNotFound", targetNamespace = "http://www.dortanex.com/transit/2008a/persistence")
public class BookingConfirmationNotFound extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Final and set by both constructors, so the detail bean cannot be replaced after the
	 * exception is built.
	 */
	private final com.dortanex.transit._2008a.persistence.BookingConfirmationNotFound faultInfo;

	public BookingConfirmationNotFound(String message, com.dortanex.transit._2008a.persistence.BookingConfirmationNotFound faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	/**
	 * Variant that also keeps the underlying cause for stack traces.
	 */
	public BookingConfirmationNotFound(String message, com.dortanex.transit._2008a.persistence.BookingConfirmationNotFound faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}

	/**
	 * JAX-WS calls this to get the detail bean it marshals.
	 */
	public com.dortanex.transit._2008a.persistence.BookingConfirmationNotFound getFaultInfo() {
		return faultInfo;
	}
}
