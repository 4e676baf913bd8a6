/*
 * Checked exception bound by @WebFault to the NoSuchInvoice SOAP fault; the persistence
 * NoSuchInvoice bean, which names the invoice, travels as the fault detail.
 */
package com.dortanex.transit._2008a.persistencesoap;

import javax.xml.ws.WebFault;

/**
 * The NoSuchInvoice SOAP fault; its detail is the fault bean
 * {@link com.dortanex.transit._2008a.persistence.NoSuchInvoice}.
 */
@WebFault(name = "NoSuchInvoice", targetNamespace = "http://www.dortanex.com/transit/2008a/persistence")
public class NoSuchInvoice extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Fixed at construction by either constructor; getFaultInfo returns this same reference.
	 */
	private final com.dortanex.transit._2008a.persistence.NoSuchInvoice faultInfo;

	public NoSuchInvoice(String message, com.dortanex.transit._2008a.persistence.NoSuchInvoice faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	/**
	 * Same as the two-argument form, but also records the cause.
	 */
	public NoSuchInvoice(String message, com.dortanex.transit._2008a.persistence.NoSuchInvoice faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}

	public com.dortanex.transit._2008a.persistence.NoSuchInvoice getFaultInfo() {
		return faultInfo;
	}
}
