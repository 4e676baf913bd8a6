/*
 * Checked exception that JAX-WS maps to a SOAP fault: the message becomes the fault string and
 * faultInfo the fault detail. Both constructors store the bean, and the second also keeps a cause
 * for local stack traces.
 */
package com.dortanex.transit._2008a.booking.servicesoap;

import javax.xml.ws.WebFault;

/**
 * The InsufficientInformation SOAP fault; its detail is the fault bean
 * {@link com.dortanex.transit._2008a.booking.service.InsufficientInformation}.
 */
@WebFault(name = "InsufficientInformation", targetNamespace = "http://www.dortanex.com/transit/2008a/booking/service")
public class InsufficientInformation extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Final, so the detail bean cannot change after construction; neither constructor checks it
	 * for null.
	 */
	private final com.dortanex.transit._2008a.booking.service.InsufficientInformation faultInfo;

	public InsufficientInformation(String message, com.dortanex.transit._2008a.booking.service.InsufficientInformation faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public InsufficientInformation(String message, com.dortanex.transit._2008a.booking.service.InsufficientInformation faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}

	/**
	 * JAX-WS calls this accessor to obtain the bean it writes into the fault detail.
	 */
	public com.dortanex.transit._2008a.booking.service.InsufficientInformation getFaultInfo() {
		return faultInfo;
	}
}
