/*
 * Declares the SOAP contract for reading stored quotes, invoices and booking confirmations, from
 * which the JAX-WS runtime builds the WSDL and the endpoint or client proxy. Each method receives
 * the whole request body element and returns the whole response body element. Both elements come
 * from the persistence namespace, while the service itself sits in the persistencesoap namespace.
 * Each operation declares one checked exception, which the runtime turns into a SOAP fault and
 * back.
 */
package com.dortanex.transit._2008a.persistencesoap;

import com.dortanex.transit._2008a.persistence.RetreiveQuotesRequest;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesResponse;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationRequest;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationResponse;
import com.dortanex.transit._2008a.persistence.RetrieveInvoicesRequest;
import com.dortanex.transit._2008a.persistence.RetrieveInvoicesResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The platform's store of quotes, invoices and booking confirmations.
 * Document/literal, bare: each operation takes one element and returns one element.
 */
@WebService(name = "Persistence", targetNamespace = "http://www.dortanex.com/transit/2008a/persistencesoap")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface Persistence {

	/**
	 * The request and response are the RetreiveQuotesRequest and RetreiveQuotesResponse elements,
	 * while the operation and the SOAP action are named retrieveQuotes. QuoteNotFound is its one
	 * declared fault.
	 */
	@WebMethod(operationName = "retrieveQuotes", action = "http://www.dortanex.com/transit/2008a/persistencesoap/retrieveQuotes")
	@WebResult(name = "RetreiveQuotesResponse", targetNamespace = "http://www.dortanex.com/transit/2008a/persistence", partName = "parameters")
	RetreiveQuotesResponse retrieveQuotes(
			@WebParam(name = "RetreiveQuotesRequest", targetNamespace = "http://www.dortanex.com/transit/2008a/persistence", partName = "parameters") RetreiveQuotesRequest retreiveQuotesRequest)
			throws QuoteNotFound;

	/**
	 * Invoices follow the same shape. The declared NoSuchInvoice reaches clients as a typed fault,
	 * and any other exception reaches them as a generic SOAP fault.
	 */
	@WebMethod(operationName = "retrieveInvoices", action = "http://www.dortanex.com/transit/2008a/persistencesoap/retrieveInvoices")
	@WebResult(name = "RetrieveInvoicesResponse", targetNamespace = "http://www.dortanex.com/transit/2008a/persistence", partName = "parameters")
	RetrieveInvoicesResponse retrieveInvoices(
			@WebParam(name = "RetrieveInvoicesRequest", targetNamespace = "http://www.dortanex.com/transit/2008a/persistence", partName = "parameters") RetrieveInvoicesRequest retrieveInvoicesRequest)
			throws NoSuchInvoice;

	/**
	 * Booking confirmations follow the same pattern, with BookingConfirmationNotFound as the
	 * declared fault.
	 */
	@WebMethod(operationName = "retrieveBookingConfirmation", action = "http://www.dortanex.com/transit/2008a/persistencesoap/retrieveBookingConfirmation")
	@WebResult(name = "RetrieveBookingConfirmationResponse", targetNamespace = "http://www.dortanex.com/transit/2008a/persistence", partName = "parameters")
	RetrieveBookingConfirmationResponse retrieveBookingConfirmation(
			@WebParam(name = "RetrieveBookingConfirmationRequest", targetNamespace = "http://www.dortanex.com/transit/2008a/persistence", partName = "parameters") RetrieveBookingConfirmationRequest retrieveBookingConfirmationRequest)
			throws BookingConfirmationNotFound;
}
