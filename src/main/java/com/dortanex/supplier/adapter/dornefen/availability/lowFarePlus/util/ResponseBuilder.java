/*
 * Turns a successful low-fare search response into availability entries and priced quotes on a
 * QuoteResponse. addAvailableAndQuotes walks each priced itinerary, groups its flight segments by
 * RPH, and matches each group's first departure and last arrival against the requested flight of
 * every availability group. Each match builds a Flight service from the segments, adds it to that
 * group, and builds a Quote around it with rate, expiry, cost, settlement and loyalty data. Static
 * mappers and lookup tables are loaded once from classpath mapping files, and every instance
 * shares them. The settlement options utility is created lazily on the first quote.
 */
package com.dortanex.supplier.adapter.dornefen.availability.lowFarePlus.util;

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
import com.dornefen.wslowfareplus.FlightSegment;
import com.dornefen.wslowfareplus.ItinTotalFare;
import com.dornefen.wslowfareplus.MarketingAirline;
import com.dornefen.wslowfareplus.OTAAirLowFareSearchPlusRS;
import com.dornefen.wslowfareplus.OriginDestinationOption;
import com.dornefen.wslowfareplus.PricedItinerary;
import com.dornefen.wslowfareplus.Tax;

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

public class ResponseBuilder {

	/**
	 * Shared by all instances and set in the static initializer. Segment times cannot be converted
	 * until it is set.
	 */
	private static DatatypeFactory datatypeFactory;

	/**
	 * Results are only appended to the availability groups and the quote list already in
	 * quoteResponse. Nothing is added when the response has no success element. Each requested
	 * flight must be a Flight whose from and to are Airports, or the casts fail. A group that
	 * matches more than one availability group gets a separate Service and Quote for each match.
	 */
	public void addAvailableAndQuotes(QuoteResponse quoteResponse,
			OTAAirLowFareSearchPlusRS otaAirLowFareSearchRS,
			CredentialInfo credentialInfo,
			Map<String, String> iataCountryCodes)
	throws DatatypeConfigurationException {

		// if no error / failure is reported add available and quote
		if (null != otaAirLowFareSearchRS.getSuccess()) {
			
			for (PricedItinerary pricedItinerary : otaAirLowFareSearchRS.getPricedItineraries().getPricedItinerary()) {
				List<Service> refServices = new ArrayList<Service>();
				
				for (OriginDestinationOption originDestinationOption : pricedItinerary.getAirItinerary().getOriginDestinationOptions().getOriginDestinationOption()) {
					HashMap<String, List<FlightSegment>> groups = groupFlightSegmentsByRPH(originDestinationOption);

					// look for matches
					for (ServiceAvailabilityGroup serviceAvailabilityGroup : quoteResponse.getAvailability()) {
						// HashMap iteration order decides the order of groups, so available
						// services and quotes from one option may be added in any order.
						for (List<FlightSegment> group : groups.values()) {
							// A group counts as matching only on its end points: the first
							// segment's departure and the last segment's arrival. Intermediate
							// connections are not compared.
							String from = group.get(0).getDepartureAirport().getLocationCode();
							String to = group.get(group.size() - 1).getArrivalAirport().getLocationCode();
							Flight requested = (Flight) serviceAvailabilityGroup.getRequested();

							if (from.equals(((Airport) requested.getFrom()).getIataCode()) && to.equals(((Airport) requested.getTo()).getIataCode())) {
								Service available = createAvailable(group, pricedItinerary);
								refServices.add(available);

								serviceAvailabilityGroup.getAvailable().add(available);

								// Passes only the two end-point airports, so the cost component
								// sees at most two country codes.
								Quote quote = createQuote(pricedItinerary, credentialInfo, available, filterCountryCodes(iataCountryCodes, from, to));
								quoteResponse.getQuote().add(quote);
							} 
						}
					}
				}
			}
		}
	}
	
	/**
	 * A lookup miss is logged and skipped rather than failing the quote. The set removes
	 * duplicates: two airports in the same country give a one-element set.
	 */
	private Set<String> filterCountryCodes(Map<String, String> iataCountryCodes,
			String ... iataCodes) {
		Set<String> countryCodes = new HashSet<String>();
		for (String iataCode : iataCodes) {
			String countryCode = iataCountryCodes.get(iataCode);
			if (countryCode!=null) {
				countryCodes.add(countryCode);
			} else {
				logger.warning("unable to find country code for iata: "+iataCode);
			}
		}
		
		return countryCodes;
	}

	/**
	 * Segments that share an RPH value form one journey, kept in their input order. For example,
	 * segments with RPH 1, 1, 2 give two groups: two segments and one segment. A null RPH is
	 * allowed as a HashMap key, so those segments group together.
	 */
	private HashMap<String, List<FlightSegment>> groupFlightSegmentsByRPH(OriginDestinationOption originDestinationOption){
		HashMap<String, List<FlightSegment>> res = new HashMap<String, List<FlightSegment>>();

		for(FlightSegment flightSegment : originDestinationOption.getFlightSegment()){

			List<FlightSegment> group = res.get(flightSegment.getRPH());
			if(null == group){
				group = new ArrayList<FlightSegment>();
			}
			group.add(flightSegment);
			// The put is repeated for an existing list, which is harmless because the same list
			// instance is stored again.
			res.put(flightSegment.getRPH(), group);
		}

		return res;
	}

	/**
	 * A single segment becomes the Flight itself. Several segments become a container Flight that
	 * holds one Flight per segment in its service arrangement. Its from and to are the first
	 * departure and last arrival, and it has no number, times or seat of its own.
	 */
	private Service createAvailable(List<FlightSegment> flightSegments, PricedItinerary pricedItinerary) {
		Flight flight = new Flight();
		
		// The empty Flight created above is discarded in this branch.
		if (flightSegments.size() == 1) {
			flight = createFlightServiceFromFlightSegment(flightSegments.get(0));
		} else {
			for(FlightSegment flightSegment : flightSegments){
				flight.getServiceArrangement().add(createFlightServiceFromFlightSegment(flightSegment));
			}
			
			Airport from = new Airport();
			from.setIataCode(flightSegments.get(0).getDepartureAirport().getLocationCode());
			flight.setFrom(from);
			
			Airport to = new Airport();
			to.setIataCode(flightSegments.get(flightSegments.size()-1).getArrivalAirport().getLocationCode());
			flight.setTo(to);
		}
		
		// add value added data
		if (pricedItinerary != null && pricedItinerary.getAirItineraryPricingInfo() != null 
				&& pricedItinerary.getAirItineraryPricingInfo() != null
				&& pricedItinerary.getAirItineraryPricingInfo().getValidatingAirlineCode() != null) {
			// The validating airline code is carried as a predicate/value meta statement on the
			// outer flight only.
			EmbeddedAtomicStatement meta = new EmbeddedAtomicStatement();
			meta.setPredicate("validatingAirlineCode");
			meta.setValue(pricedItinerary.getAirItineraryPricingInfo().getValidatingAirlineCode());
			flight.getMeta().add(meta);
		}
	
		// For a single segment this replaces the id and URI set in
		// createFlightServiceFromFlightSegment. The new URI is built with a null booking code, so
		// the returned Service's URI never carries the ResBookDesigCode.
		flight.setId("a"+UUID.randomUUID().toString());
		flight.setUri(FlightURIUtility.generateFlightUri(
				flightSegments.get(0).getFlightNumber(), 
				flightSegments.get(0).getDepartureDateTime().toString(),
				null));
		return flight;
	}

	/**
	 * Builds a complete Flight for one segment: number, end points, one placeholder Airport per
	 * stop, the departure and arrival time frame, the operating and outsourced providers, the
	 * mapped seat class, and an empty served meal. The URI includes the booking designator code.
	 */
	private Flight createFlightServiceFromFlightSegment(FlightSegment flightSegment) {
		Flight flight = new Flight();

		// Airline code and the number without leading zeros, separated by a space. For example,
		// code XY with number 0123 gives "XY 123".
		flight.setNumber(flightSegment.getMarketingAirline().getCode()+" "+stripLeadingZeros(flightSegment.getFlightNumber()));

		Airport from = new Airport();
		from.setIataCode(flightSegment.getDepartureAirport().getLocationCode());
		flight.setFrom(from);

		Airport to = new Airport();
		to.setIataCode(flightSegment.getArrivalAirport().getLocationCode());
		flight.setTo(to);
		
		if(flightSegment.getStopQuantity() != null){
			int stops = flightSegment.getStopQuantity();
			// The stop airports carry no codes. They only record the count: StopQuantity 2 adds
			// two empty Airport entries.
			for(int i = 0; i < stops; i++){
				Airport stopLocation = new Airport();
				flight.getVia().add(stopLocation);
			}
		}

		BoundedTimeFrame timeFrame = new BoundedTimeFrame();
		DateTimePoint commence = new DateTimePoint();
		commence.setDateTime(datatypeFactory.newXMLGregorianCalendar(flightSegment.getDepartureDateTime()));
		timeFrame.setCommence(commence);
		DateTimePoint complete = new DateTimePoint();
		complete.setDateTime(datatypeFactory.newXMLGregorianCalendar(flightSegment.getArrivalDateTime()));
		timeFrame.setComplete(complete);
		
		flight.setTimeFrame(timeFrame);

		ServiceProvider serviceProvider = determineServiceProvider(flightSegment.getMarketingAirline(),flightSegment.getFlightNumber()); 
		flight.setServiceProvider(serviceProvider);
		
		//Parse the flight number for outsourced SP information.
		
		if (flightSegment.getMarketingAirline() != null && flightSegment.getMarketingAirline().getCode()!= null && flightSegment.getFlightNumber() != null) {
			// Needs a non-null airline code and flight number. Any outsourced provider found is
			// added next to the main provider, not in place of it.
			ServiceProvider outsourcedServiceProvider = FlightNumberHelper.parseFlightNumberForOutsourcedAirlines(flightSegment.getMarketingAirline().getCode(), flightSegment.getFlightNumber());
			if ( outsourcedServiceProvider != null) {
				flight.getOutsourcedServiceProvider().add(outsourcedServiceProvider);
			}
		}

		SeatConfiguration seatConfig = new SeatConfiguration();
		SeatClass seatClass = new SeatClass();
		// The seat class is looked up by the pair (airline code, booking code). It is left null
		// when the mapping has no entry, while the raw booking code is always kept as the
		// provider-specific class.
		seatClass.setIndustryClass(mapSeatClass(flightSegment.getMarketingAirline().getCode(), flightSegment.getResBookDesigCode()));
		seatClass.setProviderSpecificClass(flightSegment.getResBookDesigCode());
		seatConfig.setClazz(seatClass);
		flight.getSeat().add(seatConfig);


		flight.getServiceArrangement().add(new ServedMeal());

		flight.setId("a"+UUID.randomUUID().toString());

		flight.setUri(FlightURIUtility.generateFlightUri(
				flightSegment.getFlightNumber(), 
				flightSegment.getDepartureDateTime().toString(),
				flightSegment.getResBookDesigCode()));

		return flight;
	}

	/**
	 * The pattern must match the whole string. "0123" gives "123". "000" gives "0", because the
	 * greedy zeros back off to leave one digit. Anything with non-digits, such as "12A", is
	 * returned unchanged.
	 */
	private String stripLeadingZeros(String flightNumber) {
	    if (flightNumber != null) {
	        Matcher m = flightNumberSelectorPattern.matcher(flightNumber);
	        return m.matches() ? m.group(1) : flightNumber;
	    } else {
	        return null;
	    }
    }
	
	/**
	 * The code may be replaced by an airline code embedded in the flight number before the URI
	 * lookup, and the name checks use that result. The industry identifier always keeps the
	 * original marketing code. A null marketing code fails when it is copied.
	 */
	private ServiceProvider determineServiceProvider(MarketingAirline marketingAirline, String number) {
		String spURI = null;

		String airlineCode = new String(marketingAirline.getCode());
		airlineCode = FlightNumberHelper.parseFlightNumberForEmbeddedAirlines(airlineCode,number);	
		
		Collection<String> serviceProviderURIs = serviceProviderURIMapper.mapToDortanexDomain( airlineCode);
		if (serviceProviderURIs != null && !serviceProviderURIs.isEmpty()) {
			// Only the first mapped URI is used. With no mapping, the provider gets a null URI and
			// a warning is logged.
			spURI = serviceProviderURIs.iterator().next(); 
		} else {
			logger.warning("Unable to determine service provider URI for: "+marketingAirline.getCode());
		}

		ServiceProvider serviceProvider = new ServiceProvider();
		serviceProvider.setUri(spURI);
		
		IndustryIdentifier industryIdentifier = new IndustryIdentifier();
		industryIdentifier.setIdentificationScheme("http://en.wikipedia.org/wiki/IATA_code");
		industryIdentifier.setIdentifier(marketingAirline.getCode());
		
		// Fixed display names are applied first, for two specific airline codes and then for one
		// marketing value. Otherwise the marketing value is used, falling back to the company
		// short name.
		if (airlineCode.equals("4Z")) {
			serviceProvider.setName("SA Airlink");
		} else if (airlineCode.equals("XZ")) {
			serviceProvider.setName("SA Express");
		} else if ( marketingAirline.getValue() != null && marketingAirline.getValue().equalsIgnoreCase ("comair")) {
			serviceProvider.setName("kulula");
		} else {
			serviceProvider.setName(marketingAirline.getValue()!=null?marketingAirline.getValue() : marketingAirline.getCompanyShortName());
		}
		
		serviceProvider.getIndustryIdentifier().add(industryIdentifier);
		
		return serviceProvider;
	}

	/**
	 * Wraps a single service in a quote with a fresh id. The supplier identifier is the first fare
	 * reference, left unset if any part of that path is missing or the list is empty.
	 */
	private Quote createQuote(PricedItinerary pricedItinerary,
			CredentialInfo credentialInfo,
			Service flight,
			Set<String> countryCodes) throws DatatypeConfigurationException {
		Quote quote = new Quote();

		ObjectFactory availObjectFactory = new ObjectFactory();

		quote.getService().add(availObjectFactory.createQuoteService(flight));

		String quoteId = "a"+UUID.randomUUID().toString();
		quote.setId(quoteId);
		quote.setUri("quote:"+quoteId);

		try {
			quote.setSupplierIdentifier(pricedItinerary.getAirItineraryPricingInfo().getFareInfos().getFareInfo().get(0).getFareReference());
		} catch(Exception e) {}

		quote.setSource("http://www.quote-source.example");

		quote.getBookVia().add(BookViaUtility.getSupplierUri(credentialInfo.getCorporateInfo()));


		RateSource rateSource = new RateSource();
		rateSource.setRateOwner(credentialInfo.getCorporateInfo());
		rateSource.setCredential(credentialInfo.getUri());
		rateSource.setName(credentialInfo.getName());
		rateSource.setRateType(credentialInfo.getRateType());
		quote.setRateSource(rateSource);


		try {
			// Expiry is the current time plus fourteen minutes, since the duration fields are
			// years, months, days, hours, minutes, seconds.
			DatatypeFactory datatypeFactory = DatatypeFactory.newInstance();
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTimeInMillis(System.currentTimeMillis());
			XMLGregorianCalendar expiry = datatypeFactory.newXMLGregorianCalendar(gcal);
			expiry.add(datatypeFactory.newDuration(true, 0, 0, 0, 0, 14, 0));
			quote.setExpiry(expiry);
		} catch(DatatypeConfigurationException e) {
			throw(e);
		}				

		// createCostComponent returns null on failure, and that null is still added to the list.
		quote.getCostComponent().add( createCostComponent(pricedItinerary,countryCodes));
		
		// The settlement options are loaded on first use from the classpath file, and the instance
		// is shared from then on. If loading fails, the quote is not built and the caller gets a
		// RuntimeException.
		if (settlementOptionsUtility == null) {
			try {
				InputStream settlementOptions = getClass().getClassLoader().getResourceAsStream("mappings/settlementOptions.xml");
				settlementOptionsUtility = SettlementOptionsUtilityFactory.getInstance().getSettlementOptionsUtility(settlementOptions);
			} catch(Exception e) {
				throw new RuntimeException("Failed to initialise settlement options",e);
			}
		}

		try {
			// Settlement details are populated against the clock's current time. If this fails,
			// the error is logged and the quote is returned without them.
			settlementOptionsUtility.populateQuoteSettlementDetails(quote, ClockFactory.getClock().getNow(GregorianCalendar.class));
		} catch(Exception ex) {
			logger.severe("Failed to populate settlement options in quote "+quote.getUri()+ " because of: "+ex);
		}

		//Add loyalty programs for this service.
		quote.getSupportedLoyaltyPrograms().addAll(deriveSupportedLoyaltyPrograms(flight));
				
		
		return quote;
		
	}

	
	/**
	 * The lookup key is the service provider URI set in determineServiceProvider. A null service,
	 * a null provider or no table entry gives an empty set.
	 */
	public Set<String>  deriveSupportedLoyaltyPrograms(Service service) {
		Set<String> results = new HashSet<String>();
		
		if (service != null && service.getServiceProvider() != null) {
			Collection<String> programs = supportedLoyaltyPrograms.get(String.class, service.getServiceProvider().getUri());
			if (programs != null) {
				results.addAll(programs);
			}
		}
		
		return results;
	}
	
	/**
	 * Any failure in pricing conversion is printed and logged, and null is returned instead of an
	 * exception.
	 */
	private CostComponent createCostComponent(PricedItinerary pricedItinerary, Set<String> countryCodes) {
		try {
			return CostComponentUtility.createCostComponent(pricedItinerary.getAirItineraryPricingInfo().getItinTotalFare(), countryCodes);
		} catch(Exception e) {
			e.printStackTrace();
			logger.log(Level.SEVERE,e.getMessage());
			return null;
		}
	}




	private Map<String, BigDecimal> lookupTaxComponents(ItinTotalFare itinTotalFare) {
		Map<String, BigDecimal> hashMap = new HashMap<String, BigDecimal>();

		for(Tax tax : itinTotalFare.getTaxes().getTax()) {
			// the total tax entry is not a component
			if(!"totaltax".equalsIgnoreCase(tax.getTaxCode())) {
				hashMap.put(tax.getTaxCode(), createScaledBigDecimal(tax.getAmount(), tax.getDecimalPlaces()));
			}
		}

		return hashMap;
	}

	private BigDecimal createScaledBigDecimal(Double amount,
			Integer decimalPlaces) {
		BigDecimal base = new BigDecimal(amount);
		if(null != decimalPlaces && 0 < decimalPlaces){
			return base.movePointLeft(decimalPlaces);
		}
		return base;
	}
	
	/**
	 * The mapper key is the two-element array [airline code, booking code]. The first mapped value
	 * must be a valid IndustrySeatClass value for fromValue, and null is returned when nothing
	 * maps.
	 */
	private static IndustrySeatClass mapSeatClass(String provider, String code) {
		String[] s = { provider,code};
		
		Collection<String> seatClass = seatClassMapper.mapToDortanexDomain(s);
		if ( seatClass != null && seatClass.size()>0 )  {
			return IndustrySeatClass.fromValue(seatClass.iterator().next());
		}
		
		return null;
	}

	/**
	 * Captures the digits after any leading zeros, and backs off so at least one digit is
	 * captured.
	 */
	private static Pattern flightNumberSelectorPattern = Pattern.compile("0*(\\d+)");
	
	private static final Logger logger = Logger.getLogger(ResponseBuilder.class.getName());

	/**
	 * Each mapper is built at class initialization from a classpath mapping file, using this
	 * class's loader.
	 */
	private static SupplierConceptMapper seatClassMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/industrySeatClass.xml", ResponseBuilder.class.getClassLoader());
	private static SupplierConceptMapper loyaltyProgramMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/loyaltyProgram.xml", ResponseBuilder.class.getClassLoader());
	private static SupplierConceptMapper serviceProviderURIMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/serviceProviderURIs.xml", ResponseBuilder.class.getClassLoader());

	/**
	 * Set lazily in createQuote, and shared by all instances afterwards.
	 */
	private static SettlementOptionsUtility settlementOptionsUtility;

	/**
	 * Stays null if loading the mapping file fails in the static initializer.
	 */
	private static ObjectMap supportedLoyaltyPrograms = null;
	
	static {
		try {
			// A failure here aborts class initialization, so the class cannot be used at all.
			datatypeFactory = DatatypeFactory.newInstance();
		} catch (Exception e) {
			throw new RuntimeException();
		}
	
		// Load loyalty programs mapper table for supported services.	
		try {
			// A failure here is only logged, so the class still loads without the loyalty table.
			supportedLoyaltyPrograms = ObjectMapFactory.getInstance().createObjectMap(RequestBuilder.class.getClassLoader().getResourceAsStream("mappings/supportedLoyaltyPrograms.xml"),null);
		} catch(Exception e){
			 logger.log(Level.SEVERE,"Failed to load supported loyalty programs mapping", e);		
		}
	}

}
