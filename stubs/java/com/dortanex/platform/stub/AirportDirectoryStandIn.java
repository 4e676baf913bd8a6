package com.dortanex.platform.stub;

import com.dortanex.location.airport.directory.GetAirportRequest;
import com.dortanex.location.airport.directory.GetAirportResponse;
import com.dortanex.location.airport.directory.GetAllAirportsRequest;
import com.dortanex.location.airport.directory.GetAllAirportsResponse;
import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.location.airport.directory.service.soap.UnknownAirport;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.location.NamedAddress;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Stands in for the platform's AirportDirectory service: the airports of
 * stubs/resources/platform/airports.properties (IATA code = country code), each an Airport with one
 * NamedAddress locator giving its country.
 */
public class AirportDirectoryStandIn implements AirportDirectory {

	private final Map<String, Airport> airports = new TreeMap<>();

	/** The directory of platform/airports.properties on the class path. */
	public static AirportDirectoryStandIn load() {
		try (InputStream in = AirportDirectoryStandIn.class.getResourceAsStream("/platform/airports.properties")) {
			Properties countries = new Properties();
			countries.load(in);
			AirportDirectoryStandIn directory = new AirportDirectoryStandIn();
			countries.forEach((iata, country) -> directory.add((String) iata, (String) country));
			return directory;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void add(String iataCode, String country) {
		Airport airport = new Airport();
		airport.setIataCode(iataCode);
		NamedAddress address = new NamedAddress();
		address.setCountry(country);
		airport.getLocator().add(address);
		airports.put(iataCode, airport);
	}

	@Override
	public GetAllAirportsResponse getAllAirports(GetAllAirportsRequest request) {
		GetAllAirportsResponse response = new GetAllAirportsResponse();
		response.getAirports().addAll(airports.values());
		return response;
	}

	@Override
	public GetAirportResponse getAirportByIATA(GetAirportRequest request) throws UnknownAirport {
		Airport airport = airports.get(request.getIataCode());
		if (airport == null) {
			throw new UnknownAirport("Unknown airport " + request.getIataCode(),
					new com.dortanex.location.airport.directory.UnknownAirport());
		}
		GetAirportResponse response = new GetAirportResponse();
		response.setAirport(airport);
		return response;
	}
}
