package com.dortanex.supplier.adapter.dornefen.utilities;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.transit._2008a.IndustryIdentifier;
import com.dortanex.transit._2008a.ServiceProvider;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility class for parsing flight numbers.
 */
public class FlightNumberHelper {

	/**
	 * Takes a flight number and airline IATA code and if the airline is known
	 * to embed sub-airlines within it then returns the sub-airline IATA code,
	 * else returns the original airline IATA code.
	 * @param airlineIATACode The airline's IATA code.
	 * @param flightNumber The flight number.
	 * @return The IATA code to use for the flight; either the embedded airline
	 *   code for legs that belong to certain airlines, or if not applicable,
	 *   <tt>airlineIATACode</tt> unchanged.
	 */
	public static String parseFlightNumberForEmbeddedAirlines(
			String airlineIATACode, String flightNumber) {
		// A null code is returned unchanged. For "SA", flightNumber must not be null, because
		// Pattern.matcher throws on null.
		if (airlineIATACode == null)
			return airlineIATACode;
		if (airlineIATACode.equals("SA")) {
			
			// matches() needs the whole flight number, so "8123" is Airlink but "SA8123" or "812"
			// is not. Because 8xxx and 1xxx cannot both match, the order of these checks does not
			// matter.
			Matcher m = airlinkFlightNumberPattern.matcher(flightNumber);
			if (m.matches()) {
				// Airlink
				logger.log(Level.FINE, "Found SA Airlink flight");
				airlineIATACode = "4Z";
			} else { 
				m = expressFlightNumberPattern.matcher(flightNumber);
				if (m.matches()) {
					// SA Express
					logger.log(Level.FINE, "Found SA Express flight");
					airlineIATACode = "XZ";
				}
			}
		}
		return airlineIATACode;
	}
	
	/**
	 * Takes a flight number and airline IATA code and if the airline has
	 * outsourced that flight to a third party then returns the sub-airline
	 * service provider, else returns null.
	 * @param airlineIATACode The airline's IATA code.
	 * @param flightNumber The flight number.
	 * @return The service provider to use for the flight; either the service
	 *   provider entity if known for the flight, else null.
	 */
	public static ServiceProvider parseFlightNumberForOutsourcedAirlines(
			String airlineIATACode, String flightNumber) {
		// This is null for any airline other than "SA", and for SA flight numbers outside 2xxx and
		// 7xxx.
		if (airlineIATACode == null)
			return null;
		if (airlineIATACode.equals("SA")) {
			Matcher m = outsourcedMangoFlightNumberPattern.matcher(flightNumber);
			if (m.matches()) {
				// Mango flight operating as South African Airlines (SA)
				logger.finer("Found SA flight that has been outsourced to Mango");
				
				// Only the first mapped URI is used. If none is mapped, the provider is still
				// returned with its name and IATA identifier, but with no URI.
				Collection<String> serviceProviderURIs = 
					serviceProviderURIMapper.mapToDortanexDomain("JE");
				
				ServiceProvider serviceProvider = new ServiceProvider();
				if (serviceProviderURIs != null
						&& !serviceProviderURIs.isEmpty()) {
					serviceProvider.setUri(serviceProviderURIs.iterator()
							.next());
				} else {
					logger.warning("Unable to determine service provider URI for: " 
							+ airlineIATACode);
				}
				serviceProvider.setName("Mango Airlines");
				IndustryIdentifier industryIdentifier = new IndustryIdentifier();
				industryIdentifier
						.setIdentificationScheme("http://en.wikipedia.org/wiki/IATA_code");
				industryIdentifier.setIdentifier("JE");
				serviceProvider.getIndustryIdentifier()
						.add(industryIdentifier);
				
				return serviceProvider;
			}
		}
		return null;
	}

	/**
	 * All three patterns need exactly four digits and must match the whole flight number.
	 */
	private static Pattern airlinkFlightNumberPattern = Pattern
			.compile("8[0-9]{3}");

	private static Pattern expressFlightNumberPattern = Pattern
			.compile("1[0-9]{3}");

	private static Pattern outsourcedMangoFlightNumberPattern = Pattern
	.compile("[27][0-9]{3}");	
	
	/**
	 * This is loaded once, when the class is initialised, from the mapping file found through this
	 * class's loader.
	 */
	private static SupplierConceptMapper serviceProviderURIMapper = 
		SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper(
				"mappings/serviceProviderURIs.xml", FlightNumberHelper.class.getClassLoader());
	
	private static final Logger logger = 
		Logger.getLogger(FlightNumberHelper.class.getName());
}
