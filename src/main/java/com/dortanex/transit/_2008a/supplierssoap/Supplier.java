/*
 * Declares the SOAP contract of a supplier adapter with five operations: provideQuote, book,
 * modify, pay and cancel. Every method takes its whole request body element and returns its whole
 * response body element from the suppliers namespace. Exceptions listed in throws clauses become
 * typed SOAP faults, while methods with no throws clause report failures only as generic SOAP
 * faults. book and modify share the SupplierBookingResponse element, so one result handler serves
 * both.
 */
package com.dortanex.transit._2008a.supplierssoap;

import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierBookingResponse;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationResponse;
import com.dortanex.transit._2008a.suppliers.SupplierModifyBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentResponse;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * A supplier adapter: quotes, books, pays for and cancels travel services at one outside supplier.
 * Document/literal, bare: each operation takes one element and returns one element.
 */
@WebService(name = "Supplier", targetNamespace = "http://www.dortanex.com/transit/2008a/supplierssoap")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface Supplier {

	/**
	 * Takes a wrapped availability QuoteRequest and may throw any of four typed faults, so a
	 * client must handle ConflictingInformation, InsufficientInformation,
	 * MalformedAvailabilityRequest and SupplierPolicyViolated.
	 */
	@WebMethod(operationName = "provideQuote", action = "http://www.dortanex.com/transit/2008a/supplierssoap/provideQuote")
	@WebResult(name = "SupplierQuoteResponse", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers", partName = "parameters")
	SupplierQuoteResponse provideQuote(
			@WebParam(name = "SupplierQuoteRequest", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers", partName = "parameters") SupplierQuoteRequest supplierQuoteRequest)
			throws ConflictingInformation, InsufficientInformation, MalformedAvailabilityRequest, SupplierPolicyViolated;

	/**
	 * Sends the list of booking instructions and may throw InsufficientInformation, QuoteExpired
	 * or TermsAndConditionsNotAccepted.
	 */
	@WebMethod(operationName = "book", action = "http://www.dortanex.com/transit/2008a/supplierssoap/book")
	@WebResult(name = "SupplierBookingResponse", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers", partName = "parameters")
	SupplierBookingResponse book(
			@WebParam(name = "SupplierBookingRequest", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers", partName = "parameters") SupplierBookingRequest supplierBookingRequest)
			throws InsufficientInformation, QuoteExpired, TermsAndConditionsNotAccepted;

	/**
	 * Uses its own request element but the same response element as book. It declares six faults,
	 * the widest set here, including BookingNotFound, BookingExpired and NotAuthorised.
	 */
	@WebMethod(operationName = "modify", action = "http://www.dortanex.com/transit/2008a/supplierssoap/modify")
	@WebResult(name = "SupplierBookingResponse", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers", partName = "parameters")
	SupplierBookingResponse modify(
			@WebParam(name = "SupplierModifyBookingRequest", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers", partName = "parameters") SupplierModifyBookingRequest supplierModifyBookingRequest)
			throws BookingExpired, BookingNotFound, InsufficientInformation, NotAuthorised, SupplierPolicyViolated, TermsAndConditionsNotAccepted;

	/**
	 * Declares no faults. Per-invoice outcomes come back as Receipt or PaymentException entries,
	 * and any thrown error reaches the client as a generic SOAP fault.
	 */
	@WebMethod(operationName = "pay", action = "http://www.dortanex.com/transit/2008a/supplierssoap/pay")
	@WebResult(name = "SupplierPaymentResponse", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers", partName = "parameters")
	SupplierPaymentResponse pay(
			@WebParam(name = "SupplierPaymentRequest", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers", partName = "parameters") SupplierPaymentRequest supplierPaymentRequest);

	/**
	 * Also declares no faults; its outcomes arrive in the response's result list.
	 */
	@WebMethod(operationName = "cancel", action = "http://www.dortanex.com/transit/2008a/supplierssoap/cancel")
	@WebResult(name = "SupplierCancellationResponse", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers", partName = "parameters")
	SupplierCancellationResponse cancel(
			@WebParam(name = "SupplierCancellationRequest", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers", partName = "parameters") SupplierCancellationRequest supplierCancellationRequest);
}
