/*
 * Carries the supplier QuoteExpired fault as a checked exception, declared by Supplier on book.
 * The runtime turns it into a SOAP fault whose detail is the empty QuoteExpired bean and rebuilds
 * the exception on the client.
 */
package com.dortanex.transit._2008a.supplierssoap;

import javax.xml.ws.WebFault;

/**
 * The QuoteExpired SOAP fault; its detail is the fault bean
 * {@link com.dortanex.transit._2008a.suppliers.QuoteExpired}.
 */
@WebFault(name = "QuoteExpired", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers")
public class QuoteExpired extends Exception {

	private static final long serialVersionUID = 1L;

	private final com.dortanex.transit._2008a.suppliers.QuoteExpired faultInfo;

	/**
	 * The message is the only place the fault's text travels.
	 */
	public QuoteExpired(String message, com.dortanex.transit._2008a.suppliers.QuoteExpired faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public QuoteExpired(String message, com.dortanex.transit._2008a.suppliers.QuoteExpired faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}

	public com.dortanex.transit._2008a.suppliers.QuoteExpired getFaultInfo() {
		return faultInfo;
	}
}
