/*
 * JAXB binding of the GetAirportRequest type, carrying the IATA code to look up; JAXB binds the
 * field directly.
 */
package com.dortanex.location.airport.directory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAirportRequest")
public class GetAirportRequest {

	protected String iataCode;

	public String getIataCode() {
		return iataCode;
	}

	public void setIataCode(String iataCode) {
		this.iataCode = iataCode;
	}
}
