package com.dortanex.supplier.adapter.dornefen.payment;

/**
 * Exception thrown to show that the payment information provided
 * by the calling party was insufficient to process the payment.
 */
@SuppressWarnings("serial")
public class InsufficientPaymentInformation extends Exception {
	/**
	 * Package-private, so only classes in this package can throw it.
	 */
	InsufficientPaymentInformation(String message) {
		super(message);
	}
}
