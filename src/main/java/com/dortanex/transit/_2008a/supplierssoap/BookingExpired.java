/*
 * Carries the supplier BookingExpired SOAP fault as a checked exception, which Supplier declares
 * on modify. The runtime builds the fault detail from getFaultInfo. Because the bean has no
 * fields, the detail is an empty element and the text travels only in the message.
 */
package com.dortanex.transit._2008a.supplierssoap;

import javax.xml.ws.WebFault;

/**
 * The BookingExpired SOAP fault; its detail is the fault bean
 * {@link com.dortanex.transit._2008a.suppliers.BookingExpired}.
 */
@WebFault(name = "BookingExpired", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers")
public class BookingExpired extends Exception {

	private static final long serialVersionUID = 1L;

	private final com.dortanex.transit._2008a.suppliers.BookingExpired faultInfo;

	public BookingExpired(String message, com.dortanex.transit._2008a.suppliers.BookingExpired faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public BookingExpired(String message, com.dortanex.transit._2008a.suppliers.BookingExpired faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}

	public com.dortanex.transit._2008a.suppliers.BookingExpired getFaultInfo() {
		return faultInfo;
	}
}
