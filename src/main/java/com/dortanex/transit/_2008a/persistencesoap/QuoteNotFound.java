/*
 * Carries the persistence service's QuoteNotFound SOAP fault as a checked Java exception. The
 * runtime reads getFaultInfo to build the fault detail and uses the two-argument constructor to
 * rebuild the exception on the client.
 */
package com.dortanex.transit._2008a.persistencesoap;

import javax.xml.ws.WebFault;

/**
 * The QuoteNotFound SOAP fault; its detail is the fault bean
 * {@link com.dortanex.transit._2008a.persistence.QuoteNotFound}.
 */
@WebFault(name = "QuoteNotFound", targetNamespace = "http://www.dortanex.com/transit/2008a/persistence")
public class QuoteNotFound extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Fully qualified because the bean shares this class's simple name. It is set once per
	 * instance.
	 */
	private final com.dortanex.transit._2008a.persistence.QuoteNotFound faultInfo;

	public QuoteNotFound(String message, com.dortanex.transit._2008a.persistence.QuoteNotFound faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public QuoteNotFound(String message, com.dortanex.transit._2008a.persistence.QuoteNotFound faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}

	public com.dortanex.transit._2008a.persistence.QuoteNotFound getFaultInfo() {
		return faultInfo;
	}
}
