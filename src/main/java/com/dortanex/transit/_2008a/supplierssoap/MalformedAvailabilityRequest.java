/*
 * Carries the supplier MalformedAvailabilityRequest fault as a checked exception, declared by
 * Supplier on provideQuote. Its message becomes the SOAP fault string, and its field-less bean
 * becomes an empty detail element.
 */
package com.dortanex.transit._2008a.supplierssoap;

import javax.xml.ws.WebFault;

/**
 * The MalformedAvailabilityRequest SOAP fault; its detail is the fault bean
 * {@link com.dortanex.transit._2008a.suppliers.MalformedAvailabilityRequest}.
 */
@WebFault(name = "MalformedAvailabilityRequest", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers")
public class MalformedAvailabilityRequest extends Exception {

	/**
	 * Kept fixed so that serialized instances stay readable by builds that keep this value.
	 */
	private static final long serialVersionUID = 1L;

	private final com.dortanex.transit._2008a.suppliers.MalformedAvailabilityRequest faultInfo;

	public MalformedAvailabilityRequest(String message, com.dortanex.transit._2008a.suppliers.MalformedAvailabilityRequest faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public MalformedAvailabilityRequest(String message, com.dortanex.transit._2008a.suppliers.MalformedAvailabilityRequest faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}

	public com.dortanex.transit._2008a.suppliers.MalformedAvailabilityRequest getFaultInfo() {
		return faultInfo;
	}
}
