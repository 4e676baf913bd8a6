/*
 * Turns the supplier's itinerary response to a booking into a SupplierBookingResponse that holds
 * either booking confirmations or booking exceptions. buildBookingResponse first decides whether
 * the response failed. On success it walks each ItemPricing, gathers that pricing's reservation
 * items by RPH, builds Flight services from their Air segments, links those flights back to quotes
 * in the booking instruction and attaches an invoice built from fares, taxes and ticketing limits.
 * Every input travels in a Context, which must already hold the instruction, the supplier response
 * and an IATA-to-country map. Flights are matched to booked services and quotes with one identity
 * comparator, and seat classes are mapped through a static concept mapper.
 */
package com.dortanex.supplier.adapter.dornefen.booking.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.location.airport.directory.GetAirportRequest;
import com.dortanex.location.airport.directory.GetAirportResponse;
import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.location.airport.directory.service.soap.UnknownAirport;
import com.dortanex.supplier.adapter.dornefen.booking.MappedQuote;
import com.dortanex.supplier.adapter.dornefen.booking.OptimisedBookingInstruction;
import com.dortanex.supplier.adapter.dornefen.utilities.FlightNumberHelper;
import com.dortanex.supplier.adapter.dornefen.utilities.InvoiceFareIdUtility;
import com.dortanex.transIT.tools.comparators.CompoundComparator;
import com.dortanex.transIT.tools.comparators.FlightIdentityComparator;
import com.dortanex.transIT.tools.identifiers.industry.IndustryIdentifierUtility;
import com.dortanex.transIT.tools.payment.cost.builder.iata.IATACostBuilder;
import com.dortanex.transIT.tools.payment.cost.builder.iata.UnsupportedTaxCodesException;
import com.dortanex.transit._2008a.IndustryIdentifier;
import com.dortanex.transit._2008a.Locator;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.booking.SettlementStatus;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.flight.IndustrySeatClass;
import com.dortanex.transit._2008a.flight.SeatClass;
import com.dortanex.transit._2008a.flight.SeatConfiguration;
import com.dortanex.transit._2008a.location.NamedAddress;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.suppliers.SupplierBookingResponse;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dornefen.wstravelbuild.Air;
import com.dornefen.wstravelbuild.AirFareInfo;
import com.dornefen.wstravelbuild.ArrivalAirport;
import com.dornefen.wstravelbuild.DepartureAirport;
import com.dornefen.wstravelbuild.Item;
import com.dornefen.wstravelbuild.ItemPricing;
import com.dornefen.wstravelbuild.ItinTotalFareRS;
import com.dornefen.wstravelbuild.MarketingAirline;
import com.dornefen.wstravelbuild.OTATravelItineraryRS;
import com.dornefen.wstravelbuild.PTCFareBreakdownRS;
import com.dornefen.wstravelbuild.TPAExtensionsRS;
import com.dornefen.wstravelbuild.TaxRS;
import com.dornefen.wstravelbuild.TicketAdvisory;
import com.dornefen.wstravelbuild.TicketingRS;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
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

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class ResponseBuilder {

	/**
	 * Entry point. Unless an exception escapes, the response always holds at least one result: one
	 * confirmation per pricing, or a single exception.
	 */
	public SupplierBookingResponse buildBookingResponse(Context context) {
		OTATravelItineraryRS ttResp = context.getWmTravelBuildResponse();
		SupplierBookingResponse response = new SupplierBookingResponse();
		// Only a response with no success element but an errors element counts as failed. A
		// response with neither goes down the success path, where a missing itinerary yields the
		// no-fares exception.
		if (!indicatesFailure(ttResp)) {
			// Booking Success
			response.getBookingResult().addAll(buildBookingResults(ttResp, context));
    	} else {
    		// Booking failed
    		logger.warning("Dornefen Response indicates failure");
    		response.getBookingResult().addAll(buildBookingExceptions(ttResp, context));
    	}
		return response;
	}

	/**
	 * Create a BookingException from the WM OTA Travelbuild Response errors.
	 * 
	 * @param ttResp the supplier response carrying the errors
	 * @param context the booking context
	 * @return a collection holding the single BookingException
	 */
	public Collection<BookingException> buildBookingExceptions(OTATravelItineraryRS ttResp, Context context) {
		// One exception stands for all supplier errors together. With no errors element its
		// description stays null.
		BookingException bex = new BookingException();
		bex.setTravelArranger(context.getTransitRequest().getTravelArranger());
		bex.setUri(generateUniqueBookingExceptionURI());

		if (ttResp.getErrors() != null) {
			// Multiple errors may be returned; concatenate them.
			for (com.dornefen.wstravelbuild.Error error : ttResp.getErrors().getError()) {
				// For example, errors "A: x" and "B: y" give the description "A: x", a newline,
				// then "B: y".
				if (bex.getDescription() == null) {
					bex.setDescription(generateErrorDescription(error));
				} else {
					bex.setDescription(bex.getDescription() + "\n" + generateErrorDescription(error));
				}
			}
		}
		
		Collection<BookingException> bexs = new ArrayList<BookingException>();
		bexs.add(bex);
		return bexs;
	}

	/**
	 * Each call appends a new random UUID to a fixed base, so each exception gets its own URI.
	 */
	public String generateUniqueBookingExceptionURI() {
		return "http://www.travel-agency.example/booking/exception/" + UUID.randomUUID();
	}

	public String generateUniqueBookingConfirmationURI() {
		return "http://www.travel-agency.example/booking/confirmation/" + UUID.randomUUID();
	}
	
	/**
	 * The type prefix appears only when a type is present. Type "X" with value "y" gives "X: y". A
	 * null value puts the fixed fallback text after the prefix, and with both null only the
	 * fallback remains.
	 */
	public String generateErrorDescription(com.dornefen.wstravelbuild.Error error) {
		String msg = 
			((error.getType() != null) ? error.getType() + ": " : "") +
			((error.getValue() != null) ? error.getValue() : "Supplier did not provide detail message"); 
		
		return msg;
	}

	public List<BookingResult> buildBookingResults(OTATravelItineraryRS ttResponse, Context context) {
		List<BookingResult> results = new ArrayList<BookingResult>();
		// All four levels must be present and at least one pricing listed; otherwise the else
		// branch reports a single no-fares exception.
		if (ttResponse.getTravelItinerary() != null &&
			ttResponse.getTravelItinerary().getItineraryInfo() != null &&
			ttResponse.getTravelItinerary().getItineraryInfo().getReservationItems() != null &&
			ttResponse.getTravelItinerary().getItineraryInfo().getReservationItems().getItemPricing().size() > 0) {
			
			TicketingRS ticketing = ttResponse.getTravelItinerary().getItineraryInfo().getTicketing();
			for (ItemPricing itemPricing : ttResponse.getTravelItinerary().getItineraryInfo().getReservationItems().getItemPricing()) {
				logger.log(Level.FINER, "Generating booking confirmation for ItemPricing " + itemPricing.getRPH());
				BookingConfirmation bookingConfirmation = new BookingConfirmation();
				// The pricing names its items as a space-separated RPH list. The Air segments of
				// all those items become this confirmation's flights, in item order.
				List<Item> items = this.getItemsByRPH(ttResponse, itemPricing.getItemRPHList());
				List<Air> airs = new ArrayList<Air>();
				for (Item item : items) {
					airs.addAll(item.getAir());
				}
				List<Flight> flights = buildFlights(airs, context);
				bookingConfirmation.getService().addAll(flights);

				// Identify which of the original quotes contain the booked flights
				List<Quote> quotes = findAcceptedQuotes(flights, context.getTransitRequest());
				for (Quote quote : quotes) {
					// Only quote URIs are stored, in the order in which the quotes first matched a
					// flight.
					bookingConfirmation.getBookedQuote().add(quote.getUri());
				}
				
				bookingConfirmation.setInvoice(buildInvoice(itemPricing, ticketing, context, flights));
				// A pricing without fare info gives a confirmation without an invoice.
				if (bookingConfirmation.getInvoice() != null) {
					bookingConfirmation.getInvoice().setClientOrder(context.getTransitRequest().getOrder());
				}
				bookingConfirmation.setTravelArranger(context.getTransitRequest().getTravelArranger());
				bookingConfirmation.setUri(generateUniqueBookingConfirmationURI());
				// Every confirmation of this response carries the same supplier reference, the
				// itinerary reference ID, so the response must contain an ItineraryRef.
				bookingConfirmation.setSupplierReference(context.getWmTravelBuildResponse().getTravelItinerary().getItineraryRef().getID());
				results.add(bookingConfirmation);
			}
		} else {
			// No fares were returned; report a BookingException listing the
			// quotes of the booking instruction.

			String msg = "No Fares received from DorneFen for Booking (quotes =";
			for (MappedQuote quote : context.getTransitRequest().getQuotes()) {
				// For two quotes this builds "...(quotes = q1 q2)"; an instruction with no quotes
				// gives "(quotes =)".
				msg += " " + quote.getOriginalQuote().getUri();
			}
			msg += ")";
			logger.log(Level.SEVERE, msg);
			
			BookingException bex = new BookingException();
			bex.setTravelArranger(context.getTransitRequest().getTravelArranger());
			bex.setDescription(msg);
			bex.setUri(generateUniqueBookingExceptionURI());
			results.add(bex);
		}

		return results;
	}

	/*
	 * Explanation: Our quotes may contain flights which weren't necessarily
	 * booked (e.g., they may have been additional options when the client
	 * requested a quote). Similarly, we may have booked a mix of flights from
	 * our quotes. Our booking instruction and booking response therefore
	 * includes the set of all accepted and booked flights (i.e., all of those
	 * which we expect to result in Invoice(s)). This method determines which
	 * quotes contained those flights.
	 */
	private List<Quote> findAcceptedQuotes(Collection<Flight> flights, OptimisedBookingInstruction obi) {
		logger.log(Level.FINER, "Finding accepted quotes for " + flights.size() + " flight(s) in OptimisedBookingInstruction");
		List<Quote> quotes = new ArrayList<Quote>();
		// Each flight is compared with every accepted service of every mapped quote, so one flight
		// can bring in several quotes.
		for (Flight flight : flights) {
			logger.log(Level.FINER, "Finding accepted quotes for flight " + flight.getNumber());
			boolean foundQuote = false;
			for (MappedQuote mq : obi.getQuotes()) {
				logger.log(Level.FINER, "Looking at quote " + mq.getOriginalQuote().getUri());
				for (Service service : mq.getAcceptedServices()) {
					if (flightComparator.compare(flight, service) == 0) {
						logger.log(Level.FINE, "Compared flight " + flight.getNumber() + " with service in original quote: " + 
								((service instanceof Flight) ? ((Flight) service).getNumber() : service) + " and MATCHED");

						logger.log(Level.FINE, "Adding original quote (" + mq.getOriginalQuote().getUri() + ") to collection of accepted quotes for flight " + flight.getNumber());
						// List.contains compares quotes with equals, and that decides whether a
						// quote is already held.
						if (!quotes.contains(mq.getOriginalQuote())) {
							quotes.add(mq.getOriginalQuote());
						}
						foundQuote = true;
					} else {
						logger.log(Level.FINE, "Compared flight " + flight.getNumber() + " with service in original quote: " + 
								((service instanceof Flight) ? ((Flight) service).getNumber() : service) + " and NOT MATCHED");
					}
				}
			}
			// One unmatched flight aborts the whole response with an unchecked exception. A quote
			// holding several booked flights is added once.
			if (!foundQuote) {
				throw new RuntimeException(String.format("Failed to find quote for flight %s in booking instruction(s)", flight.getNumber()));
			}
		}
		
		return quotes;
	}

	private Invoice buildInvoice(ItemPricing itemPricing, TicketingRS ticketing, Context context, List<Flight> flights) {
		// An invoice needs fare info. Its total can still be null when the fare info carries no
		// itinerary total.
		if (itemPricing != null && itemPricing.getAirFareInfo() != null) {
			Invoice invoice = new Invoice();
			// A new invoice starts unsettled, with fixed settle-via, mechanism and source values
			// and a random URI.
			invoice.setSettlementStatus(SettlementStatus.UNSETTLED);
			invoice.setTotal(buildInvoiceTotal(itemPricing.getAirFareInfo(), context, flights));
			invoice.setSettleBy(buildInvoiceSettleBy(ticketing));
			invoice.getSettleVia().add("http://www.travel-agency.example");
			invoice.getSettlementMechanism().add("http://en.wikipedia.org/wiki/Credit_card");
			
			// Supplier invoice number is built from the itinerary reference ID and the item pricing RPH
			invoice.setSupplierInvoiceNumber(InvoiceFareIdUtility.createDorneFenInvoiceNumber(context.getWmTravelBuildResponse().getTravelItinerary().getItineraryRef().getID(), itemPricing.getRPH()));

			invoice.setSource("http://www.travel-agency.example");
			invoice.setUri("http://www.travel-agency.example/invoice/" + UUID.randomUUID());
			return invoice;
		} else {
			// TODO: We have received a legit response from DorneFen, but they
			// have not provided enough information for us to return an Invoice
			// Should we return a BookingException?
			return null;
		}
	}

	/**
	 * An advisory whose whole text matches the advisory pattern takes precedence over the time
	 * limit. The first such advisory is parsed against the current date and time.
	 */
	private XMLGregorianCalendar buildInvoiceSettleBy(TicketingRS ticketing) {

		// AMADEUS EXTENSION
		for (TicketAdvisory advisory : ticketing.getTicketAdvisory()) {
			Matcher m = TicketAdvisoryDateParser.TICKET_ADVISORY_PATTERN.matcher(advisory.getValue());
			if (m.matches()) {
				return TicketAdvisoryDateParser.parse(advisory.getValue(), new GregorianCalendar());
			}
		}
		
		String ticketTimeLimit = ticketing.getTicketTimeLimit();
		// A missing or empty time limit yields no settle-by date. A malformed one throws
		// IllegalArgumentException from newXMLGregorianCalendar.
		if (ticketTimeLimit != null && !"".equals(ticketTimeLimit)) {
			try {
				// The time limit must be an XML Schema lexical date or date-time.
				return DatatypeFactory.newInstance().newXMLGregorianCalendar(ticketTimeLimit);
			} catch (DatatypeConfigurationException e) {
				// A factory that cannot be created gives no settle-by date instead of an error.
				return null;
			}
		}

		return null;
	}

	private FixedCost buildInvoiceTotal(AirFareInfo airFareInfo, Context context, List<Flight> flights) {
		ItinTotalFareRS itinTotalFare = airFareInfo.getItinTotalFare();
		if (itinTotalFare != null) {
			FixedCost invoiceTotal = new FixedCost();
			try {
				Map<String,BigDecimal> taxComponents = lookupTaxComponents(airFareInfo);
				// The countries at both ends of every flight go to the cost builder.
				Set<String> visitedCountries = filterVisitedCountries(flights, context.iataCodeToCountryCode);
				// Amounts arrive as scaled integers: 12345 with 2 decimal places gives 123.45.
				// setScale(2) pads shorter scales, so 5 with 0 places gives 5.00. It throws
				// ArithmeticException when rounding would be needed, as with 12345 at 3 places
				// (12.345).
				BigDecimal totalFare = BigDecimal.valueOf(itinTotalFare.getTotalFare().getAmount().longValue(), itinTotalFare.getTotalFare().getDecimalPlaces().intValue()).setScale(2);
				BigDecimal baseFare = BigDecimal.valueOf(itinTotalFare.getBaseFare().getAmount().longValue(), itinTotalFare.getBaseFare().getDecimalPlaces().intValue()).setScale(2);
				
				// TODO: Determine SA Tax
				// Total and base fare first, so an unsupported tax code leaves them without tax components.
				invoiceTotal.setCost(IATACostBuilder.buildCost("ZA", visitedCountries, "ZAR", totalFare , baseFare, null));
				invoiceTotal.setCost(IATACostBuilder.buildCost("ZA", visitedCountries, "ZAR", totalFare , baseFare, taxComponents));
			} catch (UnsupportedTaxCodesException e) {
				e.printStackTrace();
				logger.log(Level.SEVERE, e.getMessage());
			}

			// After an unsupported tax code the invoice total is still returned, carrying the cost
			// from the first call without taxes.
			return invoiceTotal;
		} else {
			return null;
		}
	}
	
	private Map<String,BigDecimal> lookupTaxComponents(AirFareInfo airFareInfo) {
		
		boolean amadeusResponse = false;
				
		Map<String,BigDecimal> taxComponents = new HashMap<String,BigDecimal>();
		// Itinerary taxes are keyed by their code. A tax whose tax code is "totaltax", in any
		// letter case, ends the scan and switches to the breakdown taxes; entries read before it
		// stay in the map.
		for (TaxRS taxRS : airFareInfo.getItinTotalFare().getTaxes().getTax()) {
			if ("totaltax".equalsIgnoreCase(taxRS.getTaxCode())) {
				amadeusResponse = true;
				break;
			}
			taxComponents.put(taxRS.getCode(), BigDecimal.valueOf(taxRS.getAmount().longValue(), taxRS.getDecimalPlaces().intValue()).setScale(2));
		}

		if (amadeusResponse) {
			// AMADEUS returns the taxes per PTCFareBreakdown; they are merged into
			// a single map, a later breakdown overwriting the same tax code.
			for (PTCFareBreakdownRS ptcFareBreakdownRS : airFareInfo.getPTCFareBreakdowns().getPTCFareBreakdown()) {
				// For example, breakdowns giving code X as 50.00 and then 25.00 leave 25.00 in the
				// map, not their sum.
				for (TaxRS taxRS : ptcFareBreakdownRS.getPassengerFare().getTaxes().getTax()) {
					taxComponents.put(taxRS.getCode(), BigDecimal.valueOf(taxRS.getAmount().longValue(), taxRS.getDecimalPlaces().intValue()).setScale(2));
				}
			}
		}
		
		return taxComponents;
	}

	/**
	 * A set keeps each country once: two flights A to B and B to A within one country give a
	 * single code.
	 */
	private Set<String> filterVisitedCountries(List<Flight> flights, Map<String, String> iataCodeToCountryCode) {
		Set<String> countryCodes = new HashSet<String>();
		for (Flight flight : flights) {
			// The from and to locations are cast to Airport, which is how buildFlights sets them.
			Airport fromAirPort = (Airport) flight.getFrom();
			if (fromAirPort != null) {
				// A code missing from the map is logged and skipped, so that country is left out
				// of the set.
				String countryCode = iataCodeToCountryCode.get(fromAirPort.getIataCode());
				if (countryCode != null) {
					countryCodes.add(countryCode);
				} else {
					logger.warning("unable to find country code in map for iata (from): " + fromAirPort.getIataCode());
				}
			}

			Airport toAirPort = (Airport) flight.getTo();
			if (toAirPort != null) {
				String countryCode = iataCodeToCountryCode.get(toAirPort.getIataCode());
				if (countryCode != null) {
					countryCodes.add(countryCode);
				} else {
					logger.warning("unable to find country code in map for iata (to): " + toAirPort.getIataCode());
				}
			}
		}
		return countryCodes;
	}

	/**
	 * Asks the airport directory for the IATA code and returns the country of the first
	 * NamedAddress locator. An unknown airport is logged and gives null, as does an airport that
	 * has no such locator.
	 */
	@SuppressWarnings("unused")
	private String findCountryCode(AirportDirectory airportDirectory, String iataCode) {
		try {
			GetAirportRequest getAirportRequest = new GetAirportRequest();
			getAirportRequest.setIataCode(iataCode);
			GetAirportResponse airportResponse = airportDirectory.getAirportByIATA(getAirportRequest);
			for (Locator locator : airportResponse.getAirport().getLocator()) {
				if (locator instanceof NamedAddress) {
					NamedAddress namedAddress = (NamedAddress) locator;
					return namedAddress.getCountry();
				}
			}
		} catch (UnknownAirport unknownAirport) {
			logger.warning("Error while finding Airport for iata-code '" + iataCode + "': " + unknownAirport.getMessage());
		}

		return null;
	}


	private List<Flight> buildFlights(List<Air> airs, Context context) {
		try {
			List<Flight> flights = new ArrayList<Flight>();
			// A DatatypeConfigurationException from the factory is rethrown unchecked at the end
			// of the method.
			DatatypeFactory xmlDataTypeFactory = DatatypeFactory.newInstance();
			for (Air air : airs) {
				logger.log(Level.FINER, "Creating flight for Air " + air.getRPH());
				String marketingAirlineCode = null;
				
				Flight flight = new Flight();
				// The flight is listed before its fields are filled, so the list keeps the order
				// of the Air segments.
				flights.add(flight);
				
				DateTimePoint depart = new DateTimePoint();
				// Departure and arrival strings must be XML Schema lexical date-times; a malformed
				// one throws IllegalArgumentException.
				depart.setDateTime(xmlDataTypeFactory.newXMLGregorianCalendar(air.getDepartureDateTime()));
				DateTimePoint arrive = new DateTimePoint();
				arrive.setDateTime(xmlDataTypeFactory.newXMLGregorianCalendar(air.getArrivalDateTime()));
				BoundedTimeFrame flightTimes = new BoundedTimeFrame();
				flightTimes.setCommence(depart);
				flightTimes.setComplete(arrive);
				flight.setTimeFrame(flightTimes);
				
				// Only JAXBElement content is read. A later departure, arrival or airline element
				// replaces the value that an earlier one set on the flight.
				for (Serializable contentItem : air.getContent()) {
					if (contentItem instanceof JAXBElement<?>) {
						JAXBElement<?> element = (JAXBElement<?>) contentItem;
						Object s = element.getValue();
						if (s instanceof DepartureAirport) {
							DepartureAirport departureAirport = (DepartureAirport) s;
							Airport from = new Airport();
							from.setIataCode(departureAirport.getLocationCode());
							flight.setFrom(from);
						}
						if (s instanceof ArrivalAirport) {
							ArrivalAirport arrivalAirport = (ArrivalAirport) s;
							Airport to = new Airport();
							to.setIataCode(arrivalAirport.getLocationCode());
							flight.setTo(to);
						}
						if (s instanceof MarketingAirline) {
							MarketingAirline marketingAirline = (MarketingAirline) s;
							ServiceProvider airline = new ServiceProvider();
							
							String airlineCode = new String(marketingAirline.getCode());
							// The helper uses the flight number to decide the code it returns. A
							// null result leaves the provider without an IATA identifier and
							// leaves the seat-class lookup below without an airline code.
							airlineCode = FlightNumberHelper.parseFlightNumberForEmbeddedAirlines(airlineCode,air.getFlightNumber());

							if (airlineCode != null) {
								IndustryIdentifier ii = new IndustryIdentifier();
								ii.setIdentificationScheme("http://en.wikipedia.org/wiki/IATA_code");
								if (airlineCode.equals("4Z")) {
									ii.setIdentifier("4Z");
								} else if (airlineCode.equals("XZ")) {
									ii.setIdentifier("XZ");
								} else {
									ii.setIdentifier(airlineCode);
								}
								airline.getIndustryIdentifier().add(ii);
								marketingAirlineCode = airlineCode;
							}

							
							// Two airline codes, and one supplier name matched case-insensitively,
							// get fixed display names. Any other non-blank name is used trimmed.
							if (marketingAirline.getValue() != null &&
								marketingAirline.getValue().trim().length() > 0) {
								// We have a name for the airline, use it
								// (known airline codes get fixed names)
								if (airlineCode != null && airlineCode.equals("4Z")) {
									airline.setName("SA Airlink");
								} else if (airlineCode != null && airlineCode.equals("XZ")) {
									airline.setName("SA Express");
								} else if (marketingAirline.getValue().equalsIgnoreCase("comair")) {
									airline.setName("kulula");
								} else {
									airline.setName(marketingAirline.getValue().trim());
								}
							} else {
								logger.warning("Marketing airline name not received from supplier");
								// Without a name, the IATA identifier added above selects one of
								// three fixed names. Any other code, or no identifier, leaves the
								// provider unnamed.
								String iataCode = IndustryIdentifierUtility.getIndustryIdentifier("http://en.wikipedia.org/wiki/IATA_code", airline.getIndustryIdentifier());
								logger.warning("Guessing airline name for IATA code: " + iataCode);
								if ("BA".equals(iataCode)) {
									airline.setName("British Airways");
								} else if ("SA".equals(iataCode)) {
									airline.setName("South African Airways");
								} else if ("MN".equals(iataCode)) {
									airline.setName("kulula");
								} else {
									logger.warning("Unable to guessing airline name for IATA code: " + iataCode);
								}
							}
							flight.setServiceProvider(airline);

							//airline marketing flightNumber
							flight.setNumber(buildFlightNumber(air, marketingAirline));
							
							if (marketingAirline != null && marketingAirline.getCode() != null &&
								air != null && air.getFlightNumber() != null) {
								// A non-null provider parsed from the code and flight number is
								// added as an outsourced service provider.
								ServiceProvider outsourcedAirlineIndustryIdentifier = FlightNumberHelper.parseFlightNumberForOutsourcedAirlines(marketingAirline.getCode(),air.getFlightNumber());
								if (outsourcedAirlineIndustryIdentifier != null) {
									flight.getOutsourcedServiceProvider().add(outsourcedAirlineIndustryIdentifier);
								}
							}
						}
						if (s instanceof TPAExtensionsRS) {
							// Airline confirmation number
							TPAExtensionsRS tpaExtensions = (TPAExtensionsRS) s;
							flight.setServiceProviderConfirmationNumber(tpaExtensions.getConfirmationNumber());
						}
					}
				}

				// Fall back to a flight number without the airline code
				if (flight.getNumber() == null) {
					flight.setNumber(buildFlightNumber(air, null));
				}

				// Every booked service that equals this flight by identity contributes its
				// participants, available services, arrangements and seats. When several match,
				// all of them are merged.
				for (Service serviceAsBooked : context.getTransitRequest().getServiceInformation()) {
					if (flightComparator.compare(serviceAsBooked, flight) == 0) {
						Flight flightAsBooked = (Flight) serviceAsBooked;
						flight.getParticipant().addAll(flightAsBooked.getParticipant());
						flight.getServiceAvailable().addAll(flightAsBooked.getServiceAvailable());
						flight.getServiceArrangement().addAll(flightAsBooked.getServiceArrangement());
						
						// Copy over any seat information from the flight as booked.
						List<SeatConfiguration> seatsAsBooked = flightAsBooked.getSeat();
						// The booked seat objects themselves get their class set, with an empty
						// SeatClass created where none exists, and are then attached to this
						// flight.
						for (SeatConfiguration seat : seatsAsBooked) {
							SeatClass sc = seat.getClazz();
							if (sc == null) {
								sc = new SeatClass();
								seat.setClazz(sc);
							}
							try {
								// The key is the marketing airline code plus the booking
								// designator, and the mapper's first result must be a valid
								// IndustrySeatClass value. Any failure, including an empty result,
								// adds one warning note per seat.
								String scs = seatClassMapper.mapToDortanexDomain(new String[] { marketingAirlineCode, air.getResBookDesigCode() }).iterator().next();
								sc.setIndustryClass(IndustrySeatClass.fromValue(scs));
							} catch (Exception e) {
								flight.getNote().add("Warning: Unable to determine industry standard seat class(es) for this flight");
							}
						}
						flight.getSeat().addAll(seatsAsBooked);
					}								
				}
			}
			return flights;
		} catch (DatatypeConfigurationException e) {
			throw new RuntimeException(e);
		}
	}

	public String buildFlightNumber(Air air, MarketingAirline airline) {
		if (air != null && air.getFlightNumber() != null) {
			// Strip any leading zeros from the flightNumber
			String fn = air.getFlightNumber() != null ? air.getFlightNumber() : "???"; 
			// "0045" with airline code "SA" gives "SA 45", and with no airline it gives "45". A
			// number made only of zeros becomes empty.
			while (fn.startsWith("0")) {
				fn = fn.substring(1);
			}
	
			if (airline != null && airline.getCode() != null) {
				fn = airline.getCode() + " " + fn;
			} else {
				logger.warning("No airline IATA code provided, not adding to flight number");
			}
		
			logger.log(Level.FINER, "Generated flight number for Air " + air.getFlightNumber() + ": " + fn);
			return fn;
		} else {
			return null;
		}
	}
	
	public boolean indicatesFailure(OTATravelItineraryRS ttResponse) {
		// A response with both a success element and errors counts as success.
		return (ttResponse.getSuccess() == null &&
				ttResponse.getErrors() != null);
	}

	// Compares flights on their identity only.
	private CompoundComparator<Service> flightComparator = new CompoundComparator<Service>(
			new Comparator[] { 
					new FlightIdentityComparator() });

	/**
	 * Loaded once per class from the classpath resource through this class's loader, and shared by
	 * all instances.
	 */
	private static SupplierConceptMapper seatClassMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper(
			"mappings/industrySeatClass.xml", ResponseBuilder.class.getClassLoader());

	private static final Logger logger = Logger.getLogger(ResponseBuilder.class.getName());

	private List<Item> getItemsByRPH(OTATravelItineraryRS ttResponse, String itemRPHList) {
		// "1 2" gives RPHs 1 and 2, and the list must not be null. Matching items come back in
		// response order, not in list order.
		String[] rphs = itemRPHList.split(" ");
		Set<String> rphNumbers = new HashSet<String>();
		for (String rph : rphs) {
			rphNumbers.add(rph);
		}

		List<Item> results = new ArrayList<Item>();
		if (ttResponse.getTravelItinerary() != null &&
			ttResponse.getTravelItinerary().getItineraryInfo() != null &&
			ttResponse.getTravelItinerary().getItineraryInfo().getReservationItems() != null) {
		    for (Item item : ttResponse.getTravelItinerary().getItineraryInfo().getReservationItems().getItem()) {
		    	if (rphNumbers.contains(item.getRPH())) {
		    		results.add(item);
		    	}
		    }
		}
		return results;
	}

	/**
	 * Carries the booking instruction, the supplier response and the IATA-to-country map through
	 * the builder. The no-argument constructor leaves all three null until they are set. The map
	 * has a setter but no getter, and the outer class reads that field directly.
	 */
	public static class Context {
		private OptimisedBookingInstruction transitRequest;
		private OTATravelItineraryRS wmTravelBuildResponse;
		private Map<String, String> iataCodeToCountryCode;

		public Context() {
		}

		public Context(OTATravelItineraryRS wmTravelBuildResponse, OptimisedBookingInstruction transitRequest, 
					   Map<String, String> iataCodeToCountryCode) {
			this.setWmTravelBuildResponse(wmTravelBuildResponse);
			this.setTransitRequest(transitRequest);
			this.setIataCodeToCountryCode(iataCodeToCountryCode);
		}

		public OptimisedBookingInstruction getTransitRequest() {
			return transitRequest;
		}

		public void setTransitRequest(OptimisedBookingInstruction transitRequest) {
			this.transitRequest = transitRequest;
		}

		public OTATravelItineraryRS getWmTravelBuildResponse() {
			return wmTravelBuildResponse;
		}

		public void setWmTravelBuildResponse(OTATravelItineraryRS wmTravelBuildResponse) {
			this.wmTravelBuildResponse = wmTravelBuildResponse;
		}

		public void setIataCodeToCountryCode(Map<String, String> airportIataCodeToCountryCode) {
			this.iataCodeToCountryCode = airportIataCodeToCountryCode;
		}
	}
}
