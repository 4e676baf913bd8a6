/*
 * Declares the SOAP contract of the airport directory. One operation lists every airport. The
 * other looks one up by IATA code and can fail with the UnknownAirport fault. Request and response
 * elements come from the directory model namespace, while the service itself uses the soap
 * namespace.
 */
package com.dortanex.location.airport.directory.service.soap;

import com.dortanex.location.airport.directory.GetAirportRequest;
import com.dortanex.location.airport.directory.GetAirportResponse;
import com.dortanex.location.airport.directory.GetAllAirportsRequest;
import com.dortanex.location.airport.directory.GetAllAirportsResponse;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The platform's directory of airports.
 * Document/literal, bare: each operation takes one element and returns one element.
 */
@WebService(name = "AirportDirectory", targetNamespace = "http://www.dortanex.com/location/airport/directory/service/soap")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface AirportDirectory {

	/**
	 * Takes an empty request element and returns all airports in a single response.
	 */
	@WebMethod(operationName = "getAllAirports", action = "http://www.dortanex.com/location/airport/directory/service/soap/getAllAirports")
	@WebResult(name = "GetAllAirportsResponse", targetNamespace = "http://www.dortanex.com/location/airport/directory", partName = "parameters")
	GetAllAirportsResponse getAllAirports(
			@WebParam(name = "GetAllAirportsRequest", targetNamespace = "http://www.dortanex.com/location/airport/directory", partName = "parameters") GetAllAirportsRequest getAllAirportsRequest);

	/**
	 * Throws UnknownAirport when no airport has the requested code; the fault's detail is the
	 * model's UnknownAirport bean.
	 */
	@WebMethod(operationName = "getAirportByIATA", action = "http://www.dortanex.com/location/airport/directory/service/soap/getAirportByIATA")
	@WebResult(name = "GetAirportResponse", targetNamespace = "http://www.dortanex.com/location/airport/directory", partName = "parameters")
	GetAirportResponse getAirportByIATA(
			@WebParam(name = "GetAirportRequest", targetNamespace = "http://www.dortanex.com/location/airport/directory", partName = "parameters") GetAirportRequest getAirportRequest)
			throws UnknownAirport;
}
