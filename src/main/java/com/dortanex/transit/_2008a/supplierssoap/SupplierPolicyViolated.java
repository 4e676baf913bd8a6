/*
 * Carries a SupplierPolicyViolated fault bean as a checked exception, so an endpoint can throw it
 * and a client can catch it. The WebFault annotation maps the exception to the fault element of
 * that name in the suppliers namespace, and getFaultInfo hands JAX-WS the bean that forms the
 * fault detail.
 */
package com.dortanex.transit._2008a.supplierssoap;

import javax.xml.ws.WebFault;

/**
 * The SupplierPolicyViolated SOAP fault; its detail is the fault bean
 * {@link com.dortanex.transit._2008a.suppliers.SupplierPolicyViolated}.
 */
@WebFault(name = "SupplierPolicyViolated", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers")
public class SupplierPolicyViolated extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Set once by either constructor and never replaced; a null bean is stored as given.
	 */
	private final com.dortanex.transit._2008a.suppliers.SupplierPolicyViolated faultInfo;

	public SupplierPolicyViolated(String message, com.dortanex.transit._2008a.suppliers.SupplierPolicyViolated faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public SupplierPolicyViolated(String message, com.dortanex.transit._2008a.suppliers.SupplierPolicyViolated faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}

	public com.dortanex.transit._2008a.suppliers.SupplierPolicyViolated getFaultInfo() {
		return faultInfo;
	}
}
