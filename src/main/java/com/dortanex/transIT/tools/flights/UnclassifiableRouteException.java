/*
 * Checked exception for flights that form no classifiable route; the message gives the reason.
 */
package com.dortanex.transIT.tools.flights;

public class UnclassifiableRouteException extends Exception {

	private static final long serialVersionUID = 1L;

	public UnclassifiableRouteException(String message) {
		super(message);
	}
}
