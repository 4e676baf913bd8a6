/*
 * Carries the supplier NotAuthorised fault as a checked exception, declared by Supplier on modify.
 * getFaultInfo supplies the detail bean, which has no fields, and the two constructors differ only
 * in attaching a cause.
 */
package com.dortanex.transit._2008a.supplierssoap;

import javax.xml.ws.WebFault;

/**
 * The NotAuthorised SOAP fault; its detail is the fault bean
 * {@link com.dortanex.transit._2008a.suppliers.NotAuthorised}.
 */
@WebFault(name = "NotAuthorised", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers")
public class NotAuthorised extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Fully qualified because this class has the same simple name.
	 */
	private final com.dortanex.transit._2008a.suppliers.NotAuthorised faultInfo;

	public NotAuthorised(String message, com.dortanex.transit._2008a.suppliers.NotAuthorised faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public NotAuthorised(String message, com.dortanex.transit._2008a.suppliers.NotAuthorised faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}

	public com.dortanex.transit._2008a.suppliers.NotAuthorised getFaultInfo() {
		return faultInfo;
	}
}
