/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package com.dortanex.transIT.tools.payment.cost.builder.iata;

public class UnsupportedTaxCodesException extends Exception {

	private static final long serialVersionUID = 1L;

	public UnsupportedTaxCodesException(String message) {
		super(message);
	}
}
