package com.dortanex.supplier.adapter.dornefen.availability.util;

/**
 * Utility provides helper method(s) for generating flight URIs
 */
public class FlightURIUtility {

    private static final String FLIGHT_URI_PREFIX = "http://www.flight-uri.example/flight/";

    /**
     * Generates a flight URI using specified flight info
     * @param flightNumber is the flight number
     * @param commenceDate is the departure date
     * @param providerSpecificSeatClass is the provider specific seat class string
     * @return is the URI string
     */
    public static String generateFlightUri(String flightNumber, String commenceDate, String providerSpecificSeatClass) {
        // Produces prefix, flightNumber, "/", commenceDate, plus "@" and the seat class only when
        // one is given; the parts are appended without any encoding.
        return FLIGHT_URI_PREFIX +
                flightNumber + "/" +
                commenceDate +
                (providerSpecificSeatClass != null ? "@" + providerSpecificSeatClass : "");
    }

}
