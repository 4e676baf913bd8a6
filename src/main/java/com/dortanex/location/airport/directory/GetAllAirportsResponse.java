/*
 * JAXB binding of the GetAllAirportsResponse type, a list of airports.
 */
package com.dortanex.location.airport.directory;

import com.dortanex.transit._2008a.flight.Airport;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAllAirportsResponse")
public class GetAllAirportsResponse {

	protected List<Airport> airports;

	/**
	 * Creates the list lazily, so callers always get a live, non-null list to add to; there is no
	 * setter.
	 */
	public List<Airport> getAirports() {
		if (airports == null) {
			airports = new ArrayList<>();
		}
		return airports;
	}
}
