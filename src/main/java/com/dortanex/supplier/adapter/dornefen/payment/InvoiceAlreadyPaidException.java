package com.dortanex.supplier.adapter.dornefen.payment;

/**
 * Exception thrown when an invoice has already been paid.
 */
@SuppressWarnings("serial")
public class InvoiceAlreadyPaidException extends Exception {
	/**
	 * Package-private, so only classes in this package can throw it.
	 */
	InvoiceAlreadyPaidException(String message) {
		super(message);
	}
}
