/*
 * Turns a TermsAndConditionsNotAccepted fault bean into a checked exception that a JAX-WS endpoint
 * throws and a client catches. Through WebFault, the exception stands for the fault element of
 * that name in the suppliers namespace, and the bean returned by getFaultInfo is what travels as
 * the fault detail.
 */
package com.dortanex.transit._2008a.supplierssoap;

import javax.xml.ws.WebFault;

/**
 * The TermsAndConditionsNotAccepted SOAP fault; its detail is the fault bean
 * {@link com.dortanex.transit._2008a.suppliers.TermsAndConditionsNotAccepted}.
 */
@WebFault(name = "TermsAndConditionsNotAccepted", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers")
public class TermsAndConditionsNotAccepted extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Fixed at construction; neither constructor checks it for null.
	 */
	private final com.dortanex.transit._2008a.suppliers.TermsAndConditionsNotAccepted faultInfo;

	public TermsAndConditionsNotAccepted(String message, com.dortanex.transit._2008a.suppliers.TermsAndConditionsNotAccepted faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public TermsAndConditionsNotAccepted(String message, com.dortanex.transit._2008a.suppliers.TermsAndConditionsNotAccepted faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}

	public com.dortanex.transit._2008a.suppliers.TermsAndConditionsNotAccepted getFaultInfo() {
		return faultInfo;
	}
}
