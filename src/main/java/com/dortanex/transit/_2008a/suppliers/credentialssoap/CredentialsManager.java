/*
 * Declares the SOAP contract for fetching a company's supplier login credentials as one
 * document/literal operation. The JAX-WS runtime passes the FindAllLoginCredentialsRequest body
 * element in and sends the FindAllLoginCredentialsResponse element back. Both elements sit in the
 * credentials namespace rather than the service's own.
 */
package com.dortanex.transit._2008a.suppliers.credentialssoap;

import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Holds the login credentials a company uses at a supplier.
 * Document/literal, bare: each operation takes one element and returns one element.
 */
@WebService(name = "CredentialsManager", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers/credentialssoap")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface CredentialsManager {

	/**
	 * No fault is declared, so any failure reaches the client as a generic SOAP fault instead of a
	 * typed exception. The returned credential list may be empty.
	 */
	@WebMethod(operationName = "findAllLoginCredentials", action = "http://www.dortanex.com/transit/2008a/suppliers/credentialssoap/findAllLoginCredentials")
	@WebResult(name = "FindAllLoginCredentialsResponse", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers/credentials", partName = "parameters")
	FindAllLoginCredentialsResponse findAllLoginCredentials(
			@WebParam(name = "FindAllLoginCredentialsRequest", targetNamespace = "http://www.dortanex.com/transit/2008a/suppliers/credentials", partName = "parameters") FindAllLoginCredentialsRequest findAllLoginCredentialsRequest);
}
