/*
 * JAXB binding of the GetAirportResponse type, holding the airport found by a lookup; JAXB binds
 * the field directly, not through the accessors.
 */
package com.dortanex.location.airport.directory;

import com.dortanex.transit._2008a.flight.Airport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAirportResponse")
public class GetAirportResponse {

	protected Airport airport;

	public Airport getAirport() {
		return airport;
	}

	public void setAirport(Airport airport) {
		this.airport = airport;
	}
}
