/*
 * Carries the supplier ConflictingInformation fault as a checked exception, declared by Supplier
 * on provideQuote. The client runtime rebuilds it from the fault detail through the two-argument
 * constructor.
 */
package com.dortanex.transit._2008a.supplierssoap;

import javax.xml.ws.WebFault;

/**
 * The ConflictingInformation SOAP fault; its detail is the fault bean
 * {@link com.dortanex.transit._2008a.suppliers.ConflictingInformation}.
 */
@WebFault(name = "ConflictingInformation", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers")
public class ConflictingInformation extends Exception {

	private static final long serialVersionUID = 1L;

	private final com.dortanex.transit._2008a.suppliers.ConflictingInformation faultInfo;

	public ConflictingInformation(String message, com.dortanex.transit._2008a.suppliers.ConflictingInformation faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	/**
	 * The cause stays in the Java exception chain, while the fault detail is built from the
	 * field-less bean alone.
	 */
	public ConflictingInformation(String message, com.dortanex.transit._2008a.suppliers.ConflictingInformation faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}

	public com.dortanex.transit._2008a.suppliers.ConflictingInformation getFaultInfo() {
		return faultInfo;
	}
}
