/*
 * Carries the supplier BookingNotFound fault as a checked exception, declared by Supplier on
 * modify. Its detail comes from getFaultInfo, a bean with no fields, so callers can tell the fault
 * apart only by its type and message.
 */
package com.dortanex.transit._2008a.supplierssoap;

import javax.xml.ws.WebFault;

/**
 * The BookingNotFound SOAP fault; its detail is the fault bean
 * {@link com.dortanex.transit._2008a.suppliers.BookingNotFound}.
 */
@WebFault(name = "BookingNotFound", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers")
public class BookingNotFound extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Fully qualified because the bean shares this class's simple name.
	 */
	private final com.dortanex.transit._2008a.suppliers.BookingNotFound faultInfo;

	public BookingNotFound(String message, com.dortanex.transit._2008a.suppliers.BookingNotFound faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public BookingNotFound(String message, com.dortanex.transit._2008a.suppliers.BookingNotFound faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}

	public com.dortanex.transit._2008a.suppliers.BookingNotFound getFaultInfo() {
		return faultInfo;
	}
}
