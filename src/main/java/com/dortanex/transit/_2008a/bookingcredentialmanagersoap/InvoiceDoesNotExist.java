/*
 * Checked exception that JAX-WS maps to the InvoiceDoesNotExist fault thrown by
 * findCredentialForInvoice. The message becomes the fault string and faultInfo the detail. The two
 * constructors differ only in whether a cause is kept.
 */
package com.dortanex.transit._2008a.bookingcredentialmanagersoap;

import javax.xml.ws.WebFault;

/**
 * The InvoiceDoesNotExist SOAP fault; its detail is the fault bean
 * {@link com.dortanex.transit._2008a.bookingcredentialmanager.InvoiceDoesNotExist}.
 */
@WebFault(name = "InvoiceDoesNotExist", targetNamespace = "http://www.dortanex.com/transit/2008a/bookingcredentialmanager")
public class InvoiceDoesNotExist extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Final, so the detail bean cannot change after construction; neither constructor checks it
	 * for null.
	 */
	private final com.dortanex.transit._2008a.bookingcredentialmanager.InvoiceDoesNotExist faultInfo;

	public InvoiceDoesNotExist(String message, com.dortanex.transit._2008a.bookingcredentialmanager.InvoiceDoesNotExist faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public InvoiceDoesNotExist(String message, com.dortanex.transit._2008a.bookingcredentialmanager.InvoiceDoesNotExist faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}

	/**
	 * JAX-WS calls this accessor to obtain the bean it writes into the fault detail.
	 */
	public com.dortanex.transit._2008a.bookingcredentialmanager.InvoiceDoesNotExist getFaultInfo() {
		return faultInfo;
	}
}
