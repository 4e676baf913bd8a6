/*
 * Turns a supplier low-fare search response into available flight services and priced quotes on an
 * existing QuoteResponse. addAvailableAndQuotes walks each priced itinerary's origin-destination
 * options and groups their segments by RPH, after dropping excluded marketing airlines. It matches
 * each group's first departure and last arrival against the requested flight of every availability
 * group. Each match yields a Flight service, built by createAvailable and
 * createFlightServiceFromFlightSegment, plus a Quote from createQuote carrying cost, rate source,
 * expiry, settlement and loyalty data. Mappers and lookup maps are static and loaded once at class
 * initialisation, while the settlement utility is created on the first quote and then shared.
 */
package com.dortanex.supplier.adapter.dornefen.availability.lowFare.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.supplier.adapter.dornefen.availability.util.BookViaUtility;
import com.dortanex.supplier.adapter.dornefen.availability.util.CostComponentUtility;
import com.dortanex.supplier.adapter.dornefen.availability.util.FlightURIUtility;
import com.dortanex.supplier.adapter.dornefen.utilities.FlightNumberHelper;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transit._2008a.IndustryIdentifier;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.availability.ObjectFactory;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.dining.ServedMeal;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.flight.IndustrySeatClass;
import com.dortanex.transit._2008a.flight.SeatClass;
import com.dortanex.transit._2008a.flight.SeatConfiguration;
import com.dortanex.transit._2008a.payment.CostComponent;
import com.dortanex.transit._2008a.payment.RateSource;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;
import com.dornefen.wslowfare.ArrayOfFlightSegment;
import com.dornefen.wslowfare.FlightSegment;
import com.dornefen.wslowfare.MarketingAirline;
import com.dornefen.wslowfare.OTAAirLowFareSearchRS;
import com.dornefen.wslowfare.OperatingAirline;
import com.dornefen.wslowfare.PricedItinerary;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class ResponseBuilder 
{
	/**
	 * Whole-string match of digits with leading zeros split off: "0123" gives group "123", and "0"
	 * gives "0" because the group needs at least one digit. Anything with a non-digit, such as
	 * "12A", does not match.
	 */
	private static Pattern flightNumberSelectorPattern  = Pattern.compile("0*(\\d+)");

	private static final Logger logger = Logger.getLogger(ResponseBuilder.class.getName());

	/**
	 * Set once in the static block and reused to convert segment departure and arrival times.
	 */
	private static DatatypeFactory datatypeFactory;

	private static SupplierConceptMapper seatClassMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/industrySeatClass.xml", ResponseBuilder.class.getClassLoader());
	private static SupplierConceptMapper loyaltyProgramMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/loyaltyProgram.xml", ResponseBuilder.class.getClassLoader());
	private static SupplierConceptMapper serviceProviderURIMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/serviceProviderURIs.xml", ResponseBuilder.class.getClassLoader());

	/**
	 * Created lazily by createQuote on first use and then kept for all later quotes and instances.
	 */
	private static SettlementOptionsUtility settlementOptionsUtility = null;

	private static ObjectMap supportedLoyaltyPrograms = null;
	private static ObjectMap  clientMarketingAirlineExclusions = null;

	static
	{
		// Loads the mappings only once
		try
		{
			// A failure here or in creating the DatatypeFactory is rethrown as a RuntimeException,
			// so the class fails to initialise and cannot be used.
			clientMarketingAirlineExclusions = ObjectMapFactory.getInstance().createObjectMap( ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/clientMarketingAirlineExclusions.xml"), null );
		}
		catch (Exception exception)
		{
			throw new RuntimeException("Failed to load clientMarketingAirlineExclusions.xml");
		}

		try
		{
			datatypeFactory = DatatypeFactory.newInstance();
		}
		catch (Exception exception)
		{
			throw new RuntimeException();
		}
		
		try
		{
			// Unlike the other loads, a failure here is only logged and the field stays null.
			supportedLoyaltyPrograms = ObjectMapFactory.getInstance().createObjectMap(RequestBuilder.class.getClassLoader().getResourceAsStream("mappings/supportedLoyaltyPrograms.xml"),null);
		}
		catch (Exception exception)
		{
			logger.log(Level.SEVERE,"Failed to load supported loyalty programs mapping",exception);
		}
	}

	/**
	 * Adds nothing unless the response has a success element. One service and one quote are
	 * produced per pairing of a segment group with an availability group whose requested endpoints
	 * match. A group matching two availability groups yields two separate services and quotes.
	 * Requested items are cast to Flight and their endpoints to Airport, so other types fail with
	 * ClassCastException.
	 */
	public void addAvailableAndQuotes( QuoteResponse quoteResponse, OTAAirLowFareSearchRS lowFareSearchRS, CredentialInfo credentialInfo, Map<String, String> iataCountryCodes ) throws DatatypeConfigurationException
	{
		if(null != lowFareSearchRS.getSuccess())
		{
			for(PricedItinerary itinerary : lowFareSearchRS.getPricedItineraries().getPricedItinerary())
			{
				// i.e. JFK -> JNB
				List<Service> refServices = new ArrayList<Service>();

				for(ArrayOfFlightSegment originDestinationOption : itinerary.getAirItinerary().getOriginDestinationOptions().getOriginDestinationOption())
				{
					HashMap<String,List<FlightSegment>> groupedFlightSegments = groupFlightSegmentsByRPH(originDestinationOption);
					for ( ServiceAvailabilityGroup group : quoteResponse.getAvailability() )
					{
						for(List<FlightSegment> joined : groupedFlightSegments.values())
						{
							// A grouped journey runs from the first segment's departure to the
							// last segment's arrival, since segments keep their document order
							// within a group.
							String from = joined.get(0).getDepartureAirport().getLocationCode();
							String to = joined.get(joined.size() - 1).getArrivalAirport().getLocationCode();

							// search is what was requested
							Flight searched = (Flight) group.getRequested();
							// Compares raw IATA location codes with equals, so the match is
							// case-sensitive.
							if ( from.equals( ((Airport) searched.getFrom()).getIataCode() ) && to.equals( ((Airport) searched.getTo() ).getIataCode() ) )
							{
								Service availableService = createAvailable(joined,itinerary);
								refServices.add(availableService);

								group.getAvailable().add( availableService );

								// Country codes are looked up only for the two endpoints and not
								// for intermediate connection airports.
								Quote quote = createQuote(itinerary, credentialInfo, availableService, filterCountryCodes( iataCountryCodes, from, to ) );
								quoteResponse.getQuote().add(quote);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Maps the given IATA codes to country codes using the supplied map.  If
	 * the map does not include an IATA code, a warning is logged but execution continues
	 */
	private Set<String> filterCountryCodes( Map<String,String> iataCountryCodes, String... iataCodes )
	{
		// A set, so two endpoints in the same country give one entry; for example, both mapping to
		// "ZA" gives {"ZA"}.
		Set<String> countryCodes = new HashSet<String>();

		for ( String iataCode : iataCodes )
		{
			String countryCode = iataCountryCodes.get(iataCode);

			if ( countryCode != null )
			{
				countryCodes.add( countryCode );
			}
			else
			{
				logger.warning("unable to find country code for iata: " + iataCode );
			}
		}

		return countryCodes;
	}

	/**
	 * Segments that share an RPH value are joined in encounter order into one list and treated as
	 * one journey. HashMap gives no order between groups, and a null RPH is kept as its own group.
	 */
	private HashMap<String,List<FlightSegment>> groupFlightSegmentsByRPH(ArrayOfFlightSegment originDestinationOption)
	{
		HashMap<String,List<FlightSegment>> res = new HashMap<String,List<FlightSegment>>();

		for(FlightSegment fs : originDestinationOption.getFlightSegment())
		{
			// Excluded segments are skipped before grouping, so a connection can lose a leg and
			// then match on different endpoints.
			if ( excludeMarketingAirlines( fs ) )
			{
				continue;
			}			
			
			List<FlightSegment> group = res.get(fs.getRPH());
			if(null == group)
				group = new ArrayList<FlightSegment>();
			group.add(fs);
			res.put(fs.getRPH(), group);
		}

		return res;
	}

	/**
	 * If the segment has an operating airline, compares the marketing airline code with the airline codes within the
	 * clientMarketingAirlineExclusions mapping.  If a match is found true is returned to imply that the segment should be
	 * excluded from search results.
	 */
	@SuppressWarnings("unchecked")
	private boolean excludeMarketingAirlines( FlightSegment flightSegment )
	{
		OperatingAirline operatingAirline = flightSegment.getOperatingAirline();

		if ( operatingAirline != null )
		{
			// The collection is looked up with an empty key array, so it is the same list of
			// airline codes for every segment.
			Collection<String> operatingAirlineCodes = clientMarketingAirlineExclusions.get( String.class, new String[] { } );

			if ( operatingAirlineCodes != null )
			{
				return operatingAirlineCodes.contains( flightSegment.getMarketingAirline().getCode() );
			}
		}

		return false;
	}

	/**
	 * A single segment returns that segment's own Flight, replacing the Flight created above.
	 * Several segments become a composite Flight that holds one child Flight per segment in its
	 * service arrangement, with endpoints taken from the first and last segment.
	 */
	private Service createAvailable( List<FlightSegment> flightSegments, PricedItinerary itinerary )
	{
		Flight flight = new Flight();

		if(flightSegments.size() == 1)
		{
			flight = createFlightServiceFromFlightSegment( flightSegments.get(0) );
		}
		else
		{
			for(FlightSegment segment : flightSegments)
			{
				flight.getServiceArrangement().add(createFlightServiceFromFlightSegment(segment));
			}
			Airport from = new Airport();
			from.setIataCode(flightSegments.get(0).getDepartureAirport().getLocationCode());
			flight.setFrom(from);
			Airport to = new Airport();
			to.setIataCode(flightSegments.get(flightSegments.size() -1 ).getArrivalAirport().getLocationCode());
			flight.setTo(to);
		}

		if ( itinerary != null && itinerary.getAirItineraryPricingInfo() != null && itinerary.getAirItineraryPricingInfo() != null && 
				itinerary.getAirItineraryPricingInfo().getValidatingAirlineCode() != null )
		{
			// The validating airline code is attached as a metadata statement on the outer flight
			// only, not on child segment flights.
			EmbeddedAtomicStatement meta = new EmbeddedAtomicStatement();
			meta.setPredicate( "validatingAirlineCode" );
			meta.setValue(itinerary.getAirItineraryPricingInfo().getValidatingAirlineCode()) ;
			flight.getMeta().add( meta );
		}

		// Ids get a letter prefix so they never start with a digit, as a UUID may.
		flight.setId( "a" + UUID.randomUUID().toString() );
		// The outer URI uses the first segment's flight number and departure time with a null
		// booking class. Segment flights pass their booking designator instead.
		flight.setUri( FlightURIUtility.generateFlightUri( flightSegments.get(0).getFlightNumber(), flightSegments.get(0).getDepartureDateTime().toString(), null ) );

		return flight;
	}

	/**
	 * Builds one Flight per segment with number, endpoints, stops, time frame, providers, seat
	 * class and meal. The marketing airline is dereferenced for the flight number and seat class,
	 * so a segment needs one.
	 */
	private Flight createFlightServiceFromFlightSegment(FlightSegment flightSegment)
	{
		Flight flight = new Flight();

		// Combines airline code, a space and the flight number without leading zeros, for example
		// "AB" and "0123" give "AB 123".
		flight.setNumber( flightSegment.getMarketingAirline().getCode() + " " + stripLeadingZeros(flightSegment.getFlightNumber()) );

		Airport from = new Airport();
		from.setIataCode( flightSegment.getDepartureAirport().getLocationCode() );
		flight.setFrom(from);

		Airport to = new Airport();
		to.setIataCode( flightSegment.getArrivalAirport().getLocationCode() );
		flight.setTo(to);

		if (flightSegment.getStopQuantity() != null )
		{
			int stops = flightSegment.getStopQuantity();
			// Adds one empty Airport per stop, so the via count matches StopQuantity but carries
			// no codes.
			for (int i = 0; i < stops; i++)
			{
				// TODO: Determine Airport IATA code(s) for each stop
				Airport stopLocation = new Airport();
				flight.getVia().add(stopLocation);
			}
		}

		BoundedTimeFrame timeframe = new BoundedTimeFrame();
		DateTimePoint commence = new DateTimePoint();
		// Both converted times come from the supplier calendars, so any timezone they carry is
		// kept.
		commence.setDateTime( datatypeFactory.newXMLGregorianCalendar( flightSegment.getDepartureDateTime() ));
		timeframe.setCommence(commence);
		DateTimePoint complete = new DateTimePoint();
		complete.setDateTime( datatypeFactory.newXMLGregorianCalendar( flightSegment.getArrivalDateTime() ));
		timeframe.setComplete(complete);
		flight.setTimeFrame(timeframe);

		ServiceProvider serviceProvider = determineServiceProvider( flightSegment.getMarketingAirline(), flightSegment.getFlightNumber() );
		flight.setServiceProvider( serviceProvider );

		if ( flightSegment.getMarketingAirline() != null && flightSegment.getMarketingAirline().getCode() != null && flightSegment.getFlightNumber()!= null )
		{
			// An outsourced provider is added only when the helper parses one from the airline
			// code and flight number.
			ServiceProvider outsourcedServiceProvider = FlightNumberHelper.parseFlightNumberForOutsourcedAirlines(flightSegment.getMarketingAirline().getCode(), flightSegment.getFlightNumber());
			if( outsourcedServiceProvider != null )
			{
				flight.getOutsourcedServiceProvider().add( outsourcedServiceProvider );
			}
		}

		SeatConfiguration seatConfiguration = new SeatConfiguration();
		SeatClass seatClass = new SeatClass();
		// Seat class is mapped on the pair of marketing airline code and booking designator, while
		// the raw designator is also kept as the provider-specific class.
		seatClass.setIndustryClass( mapSeatClass( flightSegment.getMarketingAirline().getCode(), flightSegment.getResBookDesigCode() ) );
		seatClass.setProviderSpecificClass( flightSegment.getResBookDesigCode() );
		seatConfiguration.setClazz(seatClass);
		flight.getSeat().add( seatConfiguration );
		// Adds an empty ServedMeal to every segment.
		flight.getServiceArrangement().add( new ServedMeal() );

		flight.setId( "a" + UUID.randomUUID().toString() );
		flight.setUri(FlightURIUtility.generateFlightUri( flightSegment.getFlightNumber(), flightSegment.getDepartureDateTime().toString(), flightSegment.getResBookDesigCode()) );

		return flight;
	}

	private String stripLeadingZeros( String flightNumber )
	{
		if(flightNumber != null)
		{
			Matcher m = flightNumberSelectorPattern.matcher(flightNumber);
			return m.matches() ? m.group(1) : flightNumber;
		}
		else
		{
			return null;
		}
	}

	/**
	 * The URI lookup uses the code returned by parseFlightNumberForEmbeddedAirlines, which may
	 * differ from the marketing code. The IATA identifier and the warning still use the original
	 * marketing code. With no mapping, the URI stays null and a warning is logged.
	 */
	private ServiceProvider determineServiceProvider( MarketingAirline airline, String flightNumber )
	{
		String spURI = null;
		String airlineCode = new String(airline.getCode());
		airlineCode = FlightNumberHelper.parseFlightNumberForEmbeddedAirlines( airlineCode, flightNumber );

		Collection<String> serviceProviderURIs = serviceProviderURIMapper.mapToDortanexDomain( new String[] { airlineCode } );
		if ( serviceProviderURIs != null && !serviceProviderURIs.isEmpty() )
		{
			// Several mapped URIs are possible, but only the first the collection yields is used.
			spURI = serviceProviderURIs.iterator().next();
		}
		else
		{
			logger.warning("Unable to determine service provider URI for: " + airline.getCode() );
		}

		ServiceProvider serviceProvider = new ServiceProvider();
		serviceProvider.setUri( spURI );

		IndustryIdentifier identifier = new IndustryIdentifier();
		identifier.setIdentificationScheme("http://en.wikipedia.org/wiki/IATA_code"  );
		identifier.setIdentifier(airline.getCode());
		// Two parsed airline codes get fixed display names. A marketing airline whose value
		// matches "comair" in any case also gets a fixed name. Otherwise the value is used, or the
		// company short name when the value is null.
		if ( airlineCode.equals("4Z") )
		{
			serviceProvider.setName( "SA Airlink" ); 
		}
		else if ( airlineCode.equals("XZ") ) 
		{
			serviceProvider.setName( "SA Express" ); 
		}
		else if ( ( airline.getValue() != null ) && ( airline.getValue().equalsIgnoreCase("comair") ) ) 
		{
			serviceProvider.setName( "kulula" ); 
		}
		else
		{
			serviceProvider.setName( airline.getValue() != null ? airline.getValue() : airline.getCompanyShortName() );
		}
		serviceProvider.getIndustryIdentifier().add(identifier);

		return serviceProvider;
	}

	/**
	 * Derives the loyalty program URIs based on the provided service, and returns the set of URIs
	 */
	@SuppressWarnings("unchecked")
	public Set<String> deriveSupportedLoyaltyPrograms( Service service )
	{
		Set<String> results = new HashSet<String>();

		if ( service != null && service.getServiceProvider() != null )
		{
			Collection<String> programs = supportedLoyaltyPrograms.get( String.class, new String[] { service.getServiceProvider().getUri() } );

			if ( programs != null )
			{
				results.addAll( programs );
			}
		}

		return results;
	}

	private Quote createQuote(PricedItinerary pricedItinerary, CredentialInfo credentialInfo, Service flight, Set<String> countryCodes ) throws DatatypeConfigurationException
	{
		Quote quote = new Quote();

		ObjectFactory availObjectFactory = new ObjectFactory();
		// The quote wraps the same Service object that was added to the availability group.
		quote.getService().add( availObjectFactory.createQuoteService(flight) );

		// The same prefixed id also forms the quote URI, for example id "a1b2…" gives URI
		// "quote:a1b2…".
		String quoteId = "a" + UUID.randomUUID().toString();
		quote.setId(quoteId);
		quote.setUri("quote:" +quoteId);

		try
		{
			// Any failure, such as missing pricing info or an empty fare list, is swallowed and
			// leaves the supplier identifier unset.
			quote.setSupplierIdentifier( pricedItinerary.getAirItineraryPricingInfo().getFareInfos().getFareInfo().get(0).getFareReference() );
		}
		catch (Exception e)
		{
		}

		quote.setSource("http://www.quote-source.example");
		// Booking route and rate owner both come from the credential's corporate info, so each
		// quote from one call shares them.
		quote.getBookVia().add(BookViaUtility.getSupplierUri(credentialInfo.getCorporateInfo()));

		RateSource rateSource = new RateSource();
		rateSource.setRateOwner( credentialInfo.getCorporateInfo() );
		rateSource.setCredential(credentialInfo.getUri());
		rateSource.setName( credentialInfo.getName() );
		rateSource.setRateType( credentialInfo.getRateType() );
		quote.setRateSource( rateSource );

		try
		{
			DatatypeFactory datatypeFactory = DatatypeFactory.newInstance();
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTimeInMillis(System.currentTimeMillis());
			XMLGregorianCalendar expiry = datatypeFactory.newXMLGregorianCalendar(gcal);
			// The duration arguments are years, months, days, hours, minutes and seconds, so
			// expiry is 14 minutes after the current system time.
			expiry.add( datatypeFactory.newDuration( true, 0, 0, 0, 0, 14, 0 ) );
			quote.setExpiry(expiry);
		}
		catch (DatatypeConfigurationException exception)
		{
			throw exception;
		}

		// createCostComponent returns null on failure, and that null is still added to the cost
		// components.
		quote.getCostComponent().add( createCostComponent(pricedItinerary, countryCodes) );

		if ( settlementOptionsUtility == null )
		{
			InputStream settlementOptionsInputStream;

			try
			{
				// Loaded from the class loader of the runtime class; a missing resource or a parse
				// error becomes a RuntimeException that stops the whole response.
				settlementOptionsInputStream = getClass().getClassLoader().getResourceAsStream("mappings/settlementOptions.xml");
				settlementOptionsUtility = SettlementOptionsUtilityFactory.getInstance().getSettlementOptionsUtility(settlementOptionsInputStream);
			}
			catch (Exception e)
			{
				throw new RuntimeException("Failed to initialise settlement options", e);
			}
		}

		try
		{
			// Settlement uses the ClockFactory clock rather than system time. A failure here is
			// only logged, and the quote is still returned without settlement details.
			settlementOptionsUtility.populateQuoteSettlementDetails(quote, ClockFactory.getClock().getNow(GregorianCalendar.class));	
		}
		catch (Exception ex)
		{
			logger.severe("Failed to populate settlement options in quote " + quote.getUri() + " because of: " + ex);
		}

		quote.getSupportedLoyaltyPrograms().addAll( deriveSupportedLoyaltyPrograms( flight ) );

		return quote;	
	}


	private CostComponent createCostComponent(PricedItinerary pricedItinerary, Set<String> countryCodes )
	{
		try
		{
			// Totals come from the itinerary's total fare, with the endpoint country codes passed
			// along for the cost component.
			return CostComponentUtility.createCostComponent( pricedItinerary.getAirItineraryPricingInfo().getItinTotalFare(), countryCodes );
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			logger.log(Level.SEVERE,exception.getMessage());
			return null;
		}
	}

	/**
	 * Moves the decimal point left by decimalPlaces: 12345.0 with 2 gives 123.45. A null or
	 * non-positive count returns the value unscaled, and a null amount fails when unboxed.
	 */
	private BigDecimal createScaledBigDecimal( Double amount, Integer decimalPlaces )
	{
		BigDecimal base = new BigDecimal(amount);
		if ( decimalPlaces != null && decimalPlaces > 0 )
		{
			return base.movePointLeft(decimalPlaces);
		}
		else
		{
			return base;
		}
	}

	/**
	 * Maps the key pair of provider and code through the seat class mapping and converts the first
	 * result to the enum. No mapping gives null.
	 */
	private static IndustrySeatClass mapSeatClass(String provider, String code)
	{
		String[] s = new String[2];
		s[0] = provider;
		s[1] = code;
		Collection<String> seatClass = seatClassMapper.mapToDortanexDomain(s);
		if(seatClass != null && seatClass.size() > 0)
		{
			return IndustrySeatClass.fromValue(seatClass.iterator().next());
		}
		else
		{
			return null;
		}
	}
}
