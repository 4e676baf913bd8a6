/*
 * Declares a JAX-WS contract with two lookups, one by invoice and one by booking, each returning
 * the login credential recorded for it. With the bare parameter style the request element forms
 * the whole SOAP body and the response element the whole reply, with no wrapper named after the
 * operation. A lookup with no record ends in a checked fault of its own type.
 */
package com.dortanex.transit._2008a.bookingcredentialmanagersoap;

import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingResponse;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForInvoiceRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForInvoiceResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Tells which login credential booked a booking or invoice.
 * Document/literal, bare: each operation takes one element and returns one element.
 */
@WebService(name = "BookingCredentialManager", targetNamespace = "http://www.dortanex.com/transit/2008a/bookingcredentialmanagersoap")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface BookingCredentialManager {

	/**
	 * The request and response elements live in the bookingcredentialmanager namespace, while the
	 * port type and SOAPAction use the soap namespace, so both namespaces must stay in step with
	 * the schema.
	 */
	@WebMethod(operationName = "findCredentialForInvoice", action = "http://www.dortanex.com/transit/2008a/bookingcredentialmanagersoap/findCredentialForInvoice")
	@WebResult(name = "FindLoginCredentialForInvoiceResponse", targetNamespace = "http://www.dortanex.com/transit/2008a/bookingcredentialmanager", partName = "parameters")
	FindLoginCredentialForInvoiceResponse findCredentialForInvoice(
			@WebParam(name = "FindLoginCredentialForInvoiceRequest", targetNamespace = "http://www.dortanex.com/transit/2008a/bookingcredentialmanager", partName = "parameters") FindLoginCredentialForInvoiceRequest findLoginCredentialForInvoiceRequest)
			throws InvoiceDoesNotExist;

	/**
	 * Fails with BookingDoesNotExist rather than InvoiceDoesNotExist, so callers catch a different
	 * fault type for each lookup.
	 */
	@WebMethod(operationName = "findCredentialForBooking", action = "http://www.dortanex.com/transit/2008a/bookingcredentialmanagersoap/findCredentialForBooking")
	@WebResult(name = "FindLoginCredentialForBookingResponse", targetNamespace = "http://www.dortanex.com/transit/2008a/bookingcredentialmanager", partName = "parameters")
	FindLoginCredentialForBookingResponse findCredentialForBooking(
			@WebParam(name = "FindLoginCredentialForBookingRequest", targetNamespace = "http://www.dortanex.com/transit/2008a/bookingcredentialmanager", partName = "parameters") FindLoginCredentialForBookingRequest findLoginCredentialForBookingRequest)
			throws BookingDoesNotExist;
}
