/*
 * Exception mapped to the UnknownAirport SOAP fault. JAX-WS reads getFaultInfo to build the fault
 * detail, so both constructors keep the bean they are given.
 */
package com.dortanex.location.airport.directory.service.soap;

import javax.xml.ws.WebFault;

/**
 * The UnknownAirport SOAP fault; its detail is the fault bean
 * {@link com.dortanex.location.airport.directory.UnknownAirport}.
 */
@WebFault(name = "UnknownAirport", targetNamespace = "http://www.dortanex.com/location/airport/directory")
public class UnknownAirport extends Exception {

	private static final long serialVersionUID = 1L;

	private final com.dortanex.location.airport.directory.UnknownAirport faultInfo;

	public UnknownAirport(String message, com.dortanex.location.airport.directory.UnknownAirport faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	/**
	 * This variant also keeps the underlying exception as the cause, while the fault detail stays
	 * the bean.
	 */
	public UnknownAirport(String message, com.dortanex.location.airport.directory.UnknownAirport faultInfo, Throwable cause) {
		super(message, cause);
		this.faultInfo = faultInfo;
	}

	public com.dortanex.location.airport.directory.UnknownAirport getFaultInfo() {
		return faultInfo;
	}
}
