/*
 * Turns an OptimisedBookingInstruction into the supplier's OTATravelItineraryRQ booking message.
 * buildBookingRequest is the entry point. It picks a booking credential for the POS, then fills
 * the air-book part (itinerary segments, ticketing limit, special service requests and remarks)
 * and the TPA extensions (PNR travellers and contacts, per-group price data). One IDAllocator held
 * by the builder supplies every RPH reference, so travellers, flight segments, price data and
 * service requests draw their reference values from the same source. Static concept mappers,
 * loaded from classpath mapping files when the class initialises, translate internal values into
 * supplier codes.
 */
package com.dortanex.supplier.adapter.dornefen.booking.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;
import com.dortanex.integration.suppliers.dornefen.booking.grouping.BookingGroupingScheme;
import com.dortanex.supplier.adapter.dornefen.booking.MappedQuote;
import com.dortanex.supplier.adapter.dornefen.booking.OptimisedBookingInstruction;
import com.dortanex.supplier.adapter.dornefen.utilities.IDAllocator;
import com.dortanex.supplier.adapter.dornefen.utilities.SpecialDetailsBuilder;
import com.dortanex.transIT.tools.contact.ContactPicker;
import com.dortanex.transIT.tools.contact.ContactPickerFactory;
import com.dortanex.transIT.tools.contact.NoSuitableCommunicationChannelFound;
import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transIT.tools.core.entity.NameUtilities;
import com.dortanex.transIT.tools.flights.AirRouteClassification;
import com.dortanex.transIT.tools.flights.AirRouteClassifier;
import com.dortanex.transIT.tools.flights.AirRouteClassifierFactory;
import com.dortanex.transIT.tools.flights.UnclassifiableRouteException;
import com.dortanex.transIT.tools.identifiers.industry.IndustryIdentifierUtility;
import com.dortanex.transIT.tools.service.ServiceFilter;
import com.dortanex.transIT.tools.service.ServiceFilterFactory;
import com.dortanex.transit._2008a.Entity;
import com.dortanex.transit._2008a.IndustryIdentifier;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.booking.servicesoap.InsufficientInformation;
import com.dortanex.transit._2008a.contact.CommunicationChannel;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.dining.ServedMeal;
import com.dortanex.transit._2008a.entities.Affiliation;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.LoyaltyProgram;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.flight.SeatConfiguration;
import com.dortanex.transit._2008a.payment.RateType;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;
import com.dortanex.xpath.xbobpath.XBobPathBuilder;
import com.dornefen.wstravelbuild.AirItinerary;
import com.dornefen.wstravelbuild.AirItineraryDirectionInd;
import com.dornefen.wstravelbuild.Airline;
import com.dornefen.wstravelbuild.ArrayOfArrayOfFlightSegment;
import com.dornefen.wstravelbuild.ArrayOfFlightSegment;
import com.dornefen.wstravelbuild.ArrayOfOtherServiceInformation;
import com.dornefen.wstravelbuild.ArrayOfSpecialRemark;
import com.dornefen.wstravelbuild.ArrayOfSpecialServiceRequest;
import com.dornefen.wstravelbuild.ArrayOfUniqueRemark;
import com.dornefen.wstravelbuild.ArrivalAirport;
import com.dornefen.wstravelbuild.CustLoyalty;
import com.dornefen.wstravelbuild.DepartureAirport;
import com.dornefen.wstravelbuild.Email;
import com.dornefen.wstravelbuild.FlightSegment;
import com.dornefen.wstravelbuild.MarketingAirline;
import com.dornefen.wstravelbuild.NegoFares;
import com.dornefen.wstravelbuild.NegotiatedFareCode;
import com.dornefen.wstravelbuild.OTAAirBookRQ;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.OtherServiceInformation;
import com.dornefen.wstravelbuild.PNRData;
import com.dornefen.wstravelbuild.POS;
import com.dornefen.wstravelbuild.PersonName;
import com.dornefen.wstravelbuild.PriceData;
import com.dornefen.wstravelbuild.PriceDataPriceType;
import com.dornefen.wstravelbuild.PriceRequestInformation;
import com.dornefen.wstravelbuild.Remark;
import com.dornefen.wstravelbuild.Remarks;
import com.dornefen.wstravelbuild.SpecialReqDetails;
import com.dornefen.wstravelbuild.SpecialServiceRequest;
import com.dornefen.wstravelbuild.TPAExtensions;
import com.dornefen.wstravelbuild.Telephone;
import com.dornefen.wstravelbuild.Ticketing;
import com.dornefen.wstravelbuild.TicketingTicketType;
import com.dornefen.wstravelbuild.Traveler;
import com.dornefen.wstravelbuild.TravelerGender;
import com.dornefen.wstravelbuild.TravelerInfo;
import com.dornefen.wstravelbuild.TravelerRefNumber;
import com.dornefen.wstravelbuild.UniqueRemark;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.xpath.XPathExpressionException;

/**
 * Instances hold the RPH allocator, the ticketing lead time and the filter, classifier, counter
 * and picker helpers; the static fields hold concept mappers and configuration shared by all
 * instances.
 */
public class RequestBuilder
{
	/**
	 * Builds the whole request. The POS is derived once, from the first quote carrying a booking
	 * credential, and is passed into the TPA extensions, where it decides how negotiated fare
	 * codes are placed. When no quote has a credential, pos stays null, the request goes out
	 * without a POS and a warning is logged.
	 */
	public OTATravelItineraryRQ buildBookingRequest(OptimisedBookingInstruction request) throws Exception, InsufficientInformation
	{
		logger.log(Level.FINER, "Building booking request from " + request);
		
		OTATravelItineraryRQ rq = new OTATravelItineraryRQ();
		
		CredentialInfo loginCredential = findFirstLoginCredential(request);
		POS pos = loginCredential != null ? BookingCredentialBasedObjectsFactory.buildBookingPOS(loginCredential.getCredential()) : null;
		
		rq.setOTAAirBookRQ(createOTAAirBookRQ(request));
		rq.setTPAExtensions(createTPAExtensions(request, pos));
		if (findFirstLoginCredential(request) != null)
		{
			rq.setPOS(pos);
		}
		else
		{
			logger.warning("Request contains no login credentials, unable to build POS");
		}
		
		return rq;
	}
	
	/**
	 * Scans the quotes in order and returns the booking credential of the first one that has it,
	 * or null when none does; any later credentials are ignored.
	 */
	private CredentialInfo findFirstLoginCredential(OptimisedBookingInstruction request)
	{
		for (MappedQuote mq : request.getQuotes())
		{
			if (mq.getBookingCredential() != null)
			{
				return mq.getBookingCredential();
			}
		}
		
		return null;
	}

	/**
	 * Assembles the air-book part in a fixed order: the itinerary from the service list, the
	 * ticketing from the flights, then the traveller info. Exceptions from any of these builders
	 * propagate to the caller.
	 */
	public OTAAirBookRQ createOTAAirBookRQ(OptimisedBookingInstruction request) throws Exception, InsufficientInformation
	{
		logger.log(Level.FINER, "Creating OTAAirBookRQ");
		
		OTAAirBookRQ otaAirBookRQ = new OTAAirBookRQ();
		otaAirBookRQ.setAirItinerary(createAirItinerary(request.getServiceInformation()));
		otaAirBookRQ.setTicketing(createTicketing(request));
		otaAirBookRQ.setTravelerInfo(createTravellerInfo(request));
		return otaAirBookRQ;
	}
	
	/**
	 * Ticketing is always electronic. The time limit is measured against the current moment, taken
	 * when this method runs.
	 */
	public Ticketing createTicketing(OptimisedBookingInstruction request)
	{
		logger.log(Level.FINER, "Creating Ticketing");
		
		Ticketing ticketing = new Ticketing();
		ticketing.setTicketType(TicketingTicketType.E_TICKET);
		ticketing.setTicketTimeLimit(createTicketingTimeLimit(serviceFilter.filterByType(request.getServiceInformation(), Flight.class), new GregorianCalendar()));
		
		return ticketing;
		
	}

	/**
	 * Returns the earlier of two moments: the configured number of hours before the earliest
	 * departure among the flights, and 23:59:59 on the reference day. With the default of 2 hours
	 * and a reference of 14:00, a first departure at 18:00 that day gives 16:00. A first departure
	 * at 10:00 the next day gives 08:00 next day, which is later than 23:59:59, so the end of
	 * today wins. Any failure, including an empty list that leaves firstDeparture null, surfaces
	 * as RuntimeException.
	 */
	public XMLGregorianCalendar createTicketingTimeLimit(List<Flight> flights, GregorianCalendar reference)
	{
		try
		{
			logger.log(Level.FINER, "Determining ticketing time limit (" + flights.size() + " flight(s))");
			
			GregorianCalendar firstDeparture = null;
			
			// Each flight's time frame must be a BoundedTimeFrame whose start is a DateTimePoint;
			// otherwise the cast throws, and the catch below rewraps the exception.
			for (Flight f : flights)
			{
				if (firstDeparture == null)
				{
					firstDeparture = ((DateTimePoint)((BoundedTimeFrame)f.getTimeFrame()).getCommence()).getDateTime().toGregorianCalendar();
				}
				else
				{
					GregorianCalendar takeOff = ((DateTimePoint)((BoundedTimeFrame)f.getTimeFrame()).getCommence()).getDateTime().toGregorianCalendar();
					// Only a strictly earlier takeoff replaces the current minimum, so on a tie
					// the flight seen first is kept.
					if (takeOff.compareTo(firstDeparture) < 0)
					{
						firstDeparture = takeOff;
					}
				}
			}
			
			logger.log(Level.FINER, String.format("Earliest departure is: %tc", firstDeparture));
			
			// The configured number of hours before the first flight departs...
			GregorianCalendar ticketBeforeFlight = (GregorianCalendar)firstDeparture.clone();
			// Cloning first leaves the flight's own calendar untouched. Adding a negative amount
			// rolls back across midnight and month boundaries, so 01:00 minus 2 hours is 23:00 on
			// the previous day.
			ticketBeforeFlight.add(Calendar.HOUR, -1 * ticketTimeLimitBeforeFirstFlight);
			
			// End of reference day
			GregorianCalendar endOfDay = (GregorianCalendar)reference.clone();
			// Only hour, minute and second are set, so the milliseconds keep whatever value the
			// reference had.
			endOfDay.set(Calendar.HOUR_OF_DAY, 23);
			endOfDay.set(Calendar.MINUTE, 59);
			endOfDay.set(Calendar.SECOND, 59);
			
			// Whichever comes first...
			GregorianCalendar ttl = ticketBeforeFlight.compareTo(endOfDay) < 0 ? ticketBeforeFlight : endOfDay;

			XMLGregorianCalendar xmlCal = DatatypeFactory.newInstance().newXMLGregorianCalendar(ttl);
			// Clearing the timezone makes the serialised value a local date-time with no offset.
			xmlCal.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
		
			return xmlCal;
		}
		catch (Exception e)
		{
			throw new RuntimeException("Error creating the ticketimelimit of the ticketing element", e);
		}
	}

	/**
	 * PNR data and price data are built independently of each other. pos affects only the price
	 * data, through the negotiated fares of private-rate groups.
	 */
	public TPAExtensions createTPAExtensions(OptimisedBookingInstruction request, POS pos)
	{
		logger.log(Level.FINER, "Creating TPAExtensions");
		
		TPAExtensions tpaExtensions = new TPAExtensions();
		
		tpaExtensions.setPNRData(buildPNRData(request));
		tpaExtensions.getPriceData().addAll(buildPriceData(request, pos));
		return tpaExtensions;
	}

	/**
	 * Groups the instruction's services by provider and rate type, using the grouping scheme
	 * configured for the order's company (the company is null when there is no order), and emits
	 * one PriceData per group. Each entry lists its travellers and flights as RPH lists from the
	 * shared allocator and never requests auto-ticketing. Negotiated fares are attached only to
	 * PRIVATE rate groups.
	 */
	public Collection<PriceData> buildPriceData(OptimisedBookingInstruction request, POS pos)
	{
		Collection<PriceData> priceData = new ArrayList<PriceData>();
		
		// Only the first scheme returned for the company is used. The lookup must yield at least
		// one scheme, because next() is called without a check.
		BookingGroupingScheme groupingPref = fareGroupingPref.get(
				BookingGroupingScheme.class,
				request.getOrder() != null ? request.getOrder().getCompany() : null).iterator().next();
		
		Set<PriceDataBuilder.FareTypeServiceProviderGroup> groups = PriceDataBuilder.groupServicesByProviderAndRateType(request, groupingPref);
		
		for (PriceDataBuilder.FareTypeServiceProviderGroup group : groups)
		{
			PriceData priceDatum = new PriceData();
			priceData.add(priceDatum);
			
			// The supplier price type is chosen by the rate type's enum name. Every RateType that
			// reaches a group therefore needs a PriceDataPriceType constant with the same name, or
			// valueOf throws IllegalArgumentException.
			priceDatum.setPriceType(PriceDataPriceType.valueOf(group.getRateType().toString()));
			priceDatum.setTravelerRefNumberRPHList(idAllocator.allocateIds(group.getParticipants()));
			priceDatum.setFlightRefNumberRPHList(idAllocator.allocateIds(group.getServices()));
			// The validating airline is the value of the first metadata statement on the group's
			// first service. The chained checks skip it when there is no service, no metadata or
			// no value, and the cast requires that statement to be an EmbeddedAtomicStatement.
			if (!group.getServices().isEmpty() && group.getServices().get(0) != null && !group.getServices().get(0).getMeta().isEmpty() && ((EmbeddedAtomicStatement)group.getServices().get(0).getMeta().get(0)).getValue() != null)
			{
				priceDatum.setValidatingAirlineCode(((EmbeddedAtomicStatement)group.getServices().get(0).getMeta().get(0)).getValue());
			}
			priceDatum.setAutoTicketing(false);
			
			// If the rate type is "private" then we need to populate the "nego" fares
			if (RateType.PRIVATE.equals(group.getRateType()))
			{
				// Can set null, because buildNegoFares returns null when the group has no
				// credential or no private rate code is mapped.
				priceDatum.setNegoFares(buildNegoFares(group, pos));
			}
		}
		
		return priceData;
	}

	/**
	 * Produces the negotiated fare element for a private-rate group. The airline code starts as
	 * the provider's IATA industry identifier and is replaced by the first code mapped from the
	 * provider's URI, when that mapping yields any. The corporate info from the group's
	 * credential, together with that airline code, selects the private rate code. Only the first
	 * code found is used. Returns null, logged as severe, when the group has no credential or no
	 * rate code is mapped.
	 */
	public NegoFares buildNegoFares(PriceDataBuilder.FareTypeServiceProviderGroup group, POS pos)
	{
		logger.log(Level.FINER, "Building negotiated fares for: " + group);
		
		CredentialInfo bookingCredential = group.getBookingCredential();
		if (bookingCredential == null)
		{
			logger.log(Level.SEVERE, "No booking credential present, unable to build negotiated fares for: " + group);
			return null;
		}
		
		String corporate  = bookingCredential.getCorporateInfo();
		String airlineIataCode = new String(IndustryIdentifierUtility.getIndustryIdentifier("http://en.wikipedia.org/wiki/IATA_code", group.getServiceProvider().getIndustryIdentifier()));
		
		if (group.getServiceProvider().getUri() != null)
		{
			Collection<String> serviceProviderIATACode = serviceProviderURIMapper.mapToSupplierDomain(group.getServiceProvider().getUri());
			
			if (serviceProviderIATACode != null && !serviceProviderIATACode.isEmpty())
			{
				airlineIataCode = serviceProviderIATACode.iterator().next();
			}
		}
		
		logger.log(Level.FINER, "Getting private rate code for corporate " + corporate + " for airline " + airlineIataCode);
		Collection<String> codes = privateRateCodeMapper.mapToSupplierDomain(corporate, airlineIataCode);
		if (codes == null || codes.isEmpty())
		{
			logger.log(Level.SEVERE, "Expected, but did not find, private rate code for corporate " + corporate + " for airline " + airlineIataCode);
			return null;
		}
		else
		{
			logger.log(Level.FINER, "Found private rate code, building NegoFares");
		}
		
		NegotiatedFareCode nfc = new NegotiatedFareCode();
		nfc.setSupplierCode("1G");
		
		// The code goes into Code only when the POS carries a TPA extension provider name matching
		// the checked name, ignoring case. A null POS, a missing name or any other provider puts
		// it into SecondaryCode instead.
		if (pos != null && pos.getTPAExtensions() != null
				&& pos.getTPAExtensions().getProvider() != null
				&& pos.getTPAExtensions().getProvider().getName() != null
				&& pos.getTPAExtensions().getProvider().getName().equalsIgnoreCase("Amadeus"))
			nfc.setCode(codes.iterator().next());
		else
			nfc.setSecondaryCode(codes.iterator().next());
		
		PriceRequestInformation pri = new PriceRequestInformation();
		pri.getNegotiatedFareCode().add(nfc);
		
		NegoFares negoFares = new NegoFares();
		negoFares.setPriceRequestInformation(pri);
		
		return negoFares;
	}

	/**
	 * Builds one Traveler per Person on the first flight, in that flight's participant order, then
	 * attaches telephone and email contacts. The first participant of the first flight acts as the
	 * primary traveller for mobile, work phone and email. When there are no flights, or the first
	 * flight has no participants, an empty PNR is returned and a warning is logged.
	 */
	public PNRData buildPNRData(OptimisedBookingInstruction request)
	{
		logger.log(Level.FINER, "Creating PNRData from: " + request);
		
		PNRData pnr = new PNRData();

		List<Flight> flights = serviceFilter.filterByType(request.getServiceInformation(), Flight.class);
		
		if (flights.size() > 0 && flights.get(0).getParticipant().size() > 0)
		{
			
			// The first entry of the first flight supplies the traveller contact details added
			// after the loop.
			Person primaryParticipant = (Person)flights.get(0).getParticipant().get(0);
			
			// Starts at -1 and is incremented before the type check, so it always equals the
			// position of e in the list, skipped non-Person entries included; the third entry gets
			// index 2.
			int participantCount = -1;
			for (Entity e : flights.get(0).getParticipant())
			{
				++participantCount;
				if (!(e instanceof Person))
					continue;
				
				Person participant = (Person)e;
				
				Traveler traveler = new Traveler();
				pnr.getTraveler().add(traveler);
				traveler.setPersonName(buildName(participant.getName()));
				if (participant.getAgeGroup() != null)
				{
					String ageGroup = participant.getAgeGroup().toString();
					// The age group's string form is mapped to supplier passenger type codes, and
					// only the first mapped code is used.
					Collection<String> ageGroups = ageGroupMapper.mapToSupplierDomain(ageGroup);
					traveler.setPassengerTypeCode(ageGroups.iterator().next());
				}
				if (participant.getGender() != null)
					traveler.setGender(TravelerGender.valueOf(participant.getGender().toString()));
				if (participant.getBirthDate() != null)
					traveler.setBirthDate(participant.getBirthDate());
				// Keyed by program ID, so when a program appears on several flights only the entry
				// from the last such flight is kept. One program listed on two flights yields a
				// single CustLoyalty.
				Map<String, CustLoyalty> loyaltyPrograms = new HashMap<String, CustLoyalty>();
				for (Flight flight : flights)
				{
					// Uses the index from the first flight's participant list, so every other
					// flight must list the same people in the same order; a flight with fewer
					// entries is skipped.
					if (participantCount < flight.getParticipant().size() && (flight.getParticipant().get(participantCount) instanceof Person))
					{
						List<CustLoyalty> c = buildCustLoyalty((Person)flight.getParticipant().get(participantCount));
						
						for (CustLoyalty custLoyalty : c)
						{
							loyaltyPrograms.put(custLoyalty.getProgramID(), custLoyalty);
						}
					}
				}
				traveler.getCustLoyalty().addAll(loyaltyPrograms.values());
				
				TravelerRefNumber trn = new TravelerRefNumber();
				// The traveller's RPH is the allocator's id for the first flight's Person object;
				// the rest of the request refers to travellers through the same allocator.
				trn.setRPH(idAllocator.allocateId(participant).toString());
				traveler.setTravelerRefNumber(trn);
			}
			
			// Telephone order is fixed: the arranger's work phone first, then the primary
			// traveller's mobile and work numbers.
			pnr.getTelephone().addAll(buildTravelArrangerTelephone(request.getTravelArranger()));
			pnr.getTelephone().addAll(buildTravellerTelephone(primaryParticipant));
			pnr.getEmail().addAll(buildEmail(primaryParticipant));
			
		}
		else
		{
			logger.warning("Booking request contains no passenger information, unable to create PNRData");
		}
		
		return pnr;
	}

	/**
	 * Produces one Email per EMail contact of the person, in contact order, and an empty list for
	 * a null person. When a role maps to several supplier types, the last one wins, because each
	 * iteration overwrites the type. A null role leaves the type unset.
	 */
	public Collection<Email> buildEmail(Person person)
	{
		Collection<Email> emails = new ArrayList<Email>();
		
		if (person != null)
		{
			for (CommunicationChannel cc : person.getContact())
			{
				if (cc instanceof EMail)
				{
					EMail email = (EMail)cc;
					Email ttEmail = new Email();
					if (email.getRole() != null)
					{
						for (String role : contactRoleMapper.mapToSupplierDomain(email.getRole()))
						{
							ttEmail.setEmailType(role);
						}
					}	
					ttEmail.setValue(email.getAddress());
					emails.add(ttEmail);
				}
			}
		}
		
		return emails;
	}

	/**
	 * Adds at most one number: the arranger's primary telephone for the employment role, labelled
	 * with the fixed Agency location type. A null person, or no suitable channel, gives an empty
	 * list, because the picker's exception is swallowed.
	 */
	public List<Telephone> buildTravelArrangerTelephone(Person person)
	{
		List<Telephone> telNumbers = new ArrayList<Telephone>();
		
		if (person != null)
		{
			// Work telephone number
			try 
			{
				com.dortanex.transit._2008a.contact.Telephone workPhone = contactPicker.pickPrimaryContact(person.getContact(), com.dortanex.transit._2008a.contact.Telephone.class, "http://en.wikipedia.org/wiki/Employment");
				telNumbers.add(buildTelephoneNumber(workPhone, "Agency"));
			} 
			catch (NoSuitableCommunicationChannelFound ncf) {}
		}
		
		return telNumbers;
	}
	
	/**
	 * Adds the traveller's primary mobile number and, when a different object is picked for the
	 * employment role, the work number. Each gets the location type mapped from its role, with the
	 * last mapped value winning. Both lookups share one try block. If no mobile channel is found,
	 * the work lookup is never attempted and the list comes back empty. If the mobile is found but
	 * no work phone is, only the mobile is returned.
	 */
	public List<Telephone> buildTravellerTelephone(Person person)
	{
		List<Telephone> telNumbers = new ArrayList<Telephone>();
		
		if (person != null)
		{
			// Mobile telephone number
			try 
			{
				com.dortanex.transit._2008a.contact.Telephone mobilePhone = contactPicker.pickPrimaryContact(person.getContact(), com.dortanex.transit._2008a.contact.Telephone.class, "http://en.wikipedia.org/wiki/Mobile_device");
				Telephone ttMobilePhone = buildTelephoneNumber(mobilePhone, null);
				for (String ttRole : contactRoleMapper.mapToSupplierDomain(mobilePhone.getRole()))
				{
					ttMobilePhone.setPhoneLocationType(ttRole);
				}
				telNumbers.add(ttMobilePhone);
				
				// Work telephone number
				com.dortanex.transit._2008a.contact.Telephone workPhone = contactPicker.pickPrimaryContact(person.getContact(), com.dortanex.transit._2008a.contact.Telephone.class, "http://en.wikipedia.org/wiki/Employment");
				// This is an identity comparison: when the picker returns the same Telephone
				// object for both roles, it is listed only once.
				if (mobilePhone != workPhone)
				{
					Telephone ttWorkPhone = buildTelephoneNumber(workPhone, null);
					for (String ttRole : contactRoleMapper.mapToSupplierDomain(workPhone.getRole()))
					{
						ttWorkPhone.setPhoneLocationType(ttRole);
					}
					telNumbers.add(ttWorkPhone);
				}
			} 
			catch (NoSuitableCommunicationChannelFound ncf) {}
		}
		
		return telNumbers;
	}
	
	/**
	 * Converts a phone into the supplier format, stripping every non-word character (anything but
	 * letters, digits or underscore) from each part. Area code "(011)" and local number "555-1234"
	 * give "0115551234". The area code is prepended only when a local number exists. Returns null
	 * for null input. The location type is the given one, possibly null, and the number is always
	 * flagged as formatted.
	 */
	public Telephone buildTelephoneNumber(com.dortanex.transit._2008a.contact.Telephone transitPhone, String type)
	{
		if (transitPhone == null)
		{
			return null;
		}
		else
		{
			Telephone ttPhone = new Telephone();
			ttPhone.setPhoneNumber(transitPhone.getLocalNumber() != null ? transitPhone.getLocalNumber().replaceAll("\\W", "") : null);
			if (transitPhone.getAreaCode() != null && ttPhone.getPhoneNumber() != null)
			{
				ttPhone.setPhoneNumber(transitPhone.getAreaCode().replaceAll("\\W", "") + ttPhone.getPhoneNumber());
			}
			ttPhone.setCountryAccessCode(transitPhone.getCountryCode() != null ? transitPhone.getCountryCode().replaceAll("\\W", "") : null);
			ttPhone.setExtension(transitPhone.getInternalExtensionNumber() != null ? transitPhone.getInternalExtensionNumber().replaceAll("\\W", "") : null);
			ttPhone.setPhoneLocationType(type);
			ttPhone.setFormattedInd(Boolean.TRUE);
			return ttPhone;
		}
	}

	/**
	 * Emits one CustLoyalty per supplier program code mapped from each LoyaltyProgram
	 * affiliation's provider, each carrying that program's membership number. Other affiliation
	 * types, and providers whose mapping returns null, contribute nothing.
	 */
	public List<CustLoyalty> buildCustLoyalty(Person participant)
	{
		List<CustLoyalty> loyalty = new ArrayList<CustLoyalty>();
		
		for (Affiliation affiliation : participant.getAffiliation())
		{
			if (affiliation instanceof LoyaltyProgram)
			{
				LoyaltyProgram lp = (LoyaltyProgram)affiliation;
				Collection<String> ttCodes = loyaltyProgramMapper.mapToSupplierDomain(lp.getProvider());
				if (ttCodes != null)
				{
					for (String code : ttCodes)
					{
						CustLoyalty custLoyalty = new CustLoyalty();
						custLoyalty.setProgramID(code);
						custLoyalty.setMembershipID(lp.getLoyaltyNumber());
						loyalty.add(custLoyalty);
					}
				}
			}
		}
		
		return loyalty;
	}

	/**
	 * Builds the supplier name, stripping non-word characters from the first, middle and surnames,
	 * so "Anne-Marie" becomes "AnneMarie". Middle names are joined without separators, so "Jo" and
	 * "Lee" give "JoLee". Null middle entries are dropped, and the middle name is left unset only
	 * when the list is empty. The title is copied in its string form. A null name yields null.
	 */
	public PersonName buildName(com.dortanex.transit._2008a.entities.PersonName transitName)
	{
		if (transitName == null)
		{
			return null;
		}
		else
		{
			PersonName ttName = new PersonName();
			if (transitName.getTitle() != null)
			{
				ttName.setNamePrefix(transitName.getTitle().toString());
			}
			ttName.setGivenName(transitName.getFirstName() != null ? transitName.getFirstName().replaceAll("\\W", "") : null);
			if (transitName.getMiddleName().size() > 0)
			{
				String middleNameString = "";			
				for (String middleName : transitName.getMiddleName())
				{
					if (middleName != null)
					{
						middleNameString += middleName.replaceAll("\\W", "");
					}
				}
				ttName.setMiddleName(middleNameString);
			}
			ttName.setSurname(transitName.getSurName() != null ? transitName.getSurName().replaceAll("\\W", "") :  null);
			return ttName;
		}
	}	
	
	/**
	 * Returns null when the services contain no flights. Otherwise each flight becomes its own
	 * origin-destination option holding a single segment, in the order the filter returns them.
	 * The direction indicator comes from classifying the whole flight list, and an unclassifiable
	 * route aborts the build with a RuntimeException.
	 */
	public AirItinerary createAirItinerary(List<Service> services)
	{
		logger.log(Level.FINER, "Creating AirItinerary for " + services);
		
		List<Flight> flights = serviceFilter.filterByType(services, Flight.class);
		if (flights.size() > 0)
		{
			AirItinerary airItinerary = new AirItinerary();
			try
			{
				// A classification with no entry in the static map sets a null direction
				// indicator.
				airItinerary.setDirectionInd(airRouteClassificationMap.get(airRouteClassifier.classify(flights)));
			}
			catch (UnclassifiableRouteException e)
			{
				logger.log(Level.SEVERE, "Unable to set direction indicator", e);
				throw new RuntimeException("Unable to set direction indicator", e); 
			}
			
			ArrayOfArrayOfFlightSegment originDestinationOptions = new ArrayOfArrayOfFlightSegment();
			for (Flight flight : flights)
			{
				ArrayOfFlightSegment flightSegment = new ArrayOfFlightSegment();
				flightSegment.getFlightSegment().add(createFlightSegment(flight));
				originDestinationOptions.getOriginDestinationOption().add(flightSegment);
			}
			airItinerary.setOriginDestinationOptions(originDestinationOptions);
			
			return airItinerary;
		}
		else
		{
			return null;
		}

	}
	
	/**
	 * Maps one flight to a segment. Any failure, including a time frame or endpoint of an
	 * unexpected type, is logged and rethrown as RuntimeException.
	 */
	public FlightSegment createFlightSegment(Flight flight)
	{
		try
		{
			logger.log(Level.FINER, "Creating FlightSegment for " + flight);

			FlightSegment flightSegment = new FlightSegment();

			DateTimePoint departure = (DateTimePoint)((BoundedTimeFrame)flight.getTimeFrame()).getCommence();
			DateTimePoint arrival = (DateTimePoint)((BoundedTimeFrame)flight.getTimeFrame()).getComplete();
			// Times are sent in their XML lexical form, keeping any offset they carry.
			flightSegment.setDepartureDateTime(departure.getDateTime().toXMLFormat());
			flightSegment.setArrivalDateTime(arrival.getDateTime().toXMLFormat());
			flightSegment.setFlightNumber(buildFlightNumber(flight));
			
			// Work out how many people are on the flight, not counting infants
			int numberOfPeopleOnFlight = entityCounter.countNumberOfPeople(flight);
			
			// Each Person whose age group name is INFANT is subtracted from the counter's result,
			// so a count of 3 with one infant participant gives 2.
			for(Entity e: flight.getParticipant())
			{
				if(e instanceof Person)
				{
					Person p = (Person)e;
					if(p.getAgeGroup() != null && p.getAgeGroup().name().equals(AgeGroup.INFANT.name()))
					{
						numberOfPeopleOnFlight--;
					}
				}
			}
			flightSegment.setNumberInParty(numberOfPeopleOnFlight);
			// The segment RPH is the allocator's id for this flight object; meal requests and
			// price data reference flights through the same allocator.
			flightSegment.setRPH(idAllocator.allocateId(flight).toString());
			if (flight.getSeat().size() > 0)
			{
				// Only the first seat's provider-specific class is used as the booking class.
				flightSegment.setResBookDesigCode(flight.getSeat().get(0).getClazz().getProviderSpecificClass());
			}
			
			DepartureAirport departureAirport = new DepartureAirport();
			// Both endpoints must be Airport instances, or the cast throws.
			departureAirport.setLocationCode(((Airport)flight.getFrom()).getIataCode());
			flightSegment.setDepartureAirport(departureAirport);
			
			ArrivalAirport arrivalAirport = new ArrivalAirport();
			arrivalAirport.setLocationCode(((Airport)flight.getTo()).getIataCode());
			flightSegment.setArrivalAirport(arrivalAirport);
			
			MarketingAirline airline = new MarketingAirline();
			airline.setCode(getAirlineIATACode(flight));
			flightSegment.setMarketingAirline(airline);
			
			return flightSegment;
		}
		catch (Exception e)
		{
			logger.log(Level.SEVERE, "Failed building flight", e);
			throw new RuntimeException(e);
		}
	}	
	
	/**
	 * Pads the trailing digits to at least four characters. The whole number must be non-digits
	 * followed by digits to the end: "XY12" gives "0012", "XY12345" keeps "12345", and "XY12A",
	 * which does not end in digits, is returned unchanged. A null number yields null.
	 */
	public String buildFlightNumber(Flight flight)
	{
		logger.log(Level.FINER, "Building flight number for : " + flight);
				
		if(flight.getNumber() != null)
		{
			Matcher m = flightNumberPattern.matcher(flight.getNumber());
			if (m.matches())
			{
				String fn = m.group(1);
				while (fn.length() < 4)
				{
					fn = "0" + fn;
				}
				return fn;
			}
			else
			{
				return flight.getNumber();
			}
		}
		return null;
	}

	/**
	 * Returns the identifier of the first entry under the IATA scheme on the flight's provider, or
	 * null when there is none.
	 */
	public String getAirlineIATACode(Flight flight)
	{
		for (IndustryIdentifier id : flight.getServiceProvider().getIndustryIdentifier())
		{
			if (id.getIdentificationScheme().equals("http://en.wikipedia.org/wiki/IATA_code"))
			{
				return id.getIdentifier();
			}		
		}
		
		return null;
	}
	
	/**
	 * buildSpecialReqDetails always returns a new object, so a TravelerInfo is always created
	 * here.
	 */
	public TravelerInfo createTravellerInfo(OptimisedBookingInstruction request) throws Exception, InsufficientInformation
	{
		TravelerInfo travelerInfo = null;
		
		SpecialReqDetails specialReqDetails = buildSpecialReqDetails(request);
		if(specialReqDetails != null)
		{
			travelerInfo = new TravelerInfo();
			travelerInfo.setSpecialReqDetails(specialReqDetails);
		}
		
		return travelerInfo;
	}
	
	/**
	 * Fills the special request details in a fixed order. Each part may be null when it has
	 * nothing to send, and buildSpecialRemarks always returns null.
	 */
	public SpecialReqDetails buildSpecialReqDetails(OptimisedBookingInstruction request) throws Exception, InsufficientInformation
	{
		SpecialReqDetails specialReqDetails = new SpecialReqDetails();
		specialReqDetails.setSpecialServiceRequests(buildArrayOfSpecialServiceRequest(request));
		specialReqDetails.setRemarks(buildRemarks(request));
		specialReqDetails.setSpecialRemarks(buildSpecialRemarks(request));
		specialReqDetails.setUniqueRemarks(buildUniqueRemarks(request));
		specialReqDetails.setOtherServiceInformations(buildOtherServiceInformations(request));
		
		return specialReqDetails;
	}

	/**
	 * Wraps the SI entries, and returns null rather than an empty array when none were mapped.
	 */
	public ArrayOfOtherServiceInformation buildOtherServiceInformations(OptimisedBookingInstruction request)
	{
		Collection<OtherServiceInformation> siEntries = buildSiEntries(request);
		if (siEntries != null && siEntries.size() > 0)
		{
			logger.log(Level.FINER, "Creating ArrayOfOtherServiceInformation (to host SI entries)");
			ArrayOfOtherServiceInformation aosi = new ArrayOfOtherServiceInformation();
			aosi.getOtherServiceInformation().addAll(siEntries);
			return aosi;
		}
		else
		{
			logger.log(Level.FINER, "No SI entries have been created, so no ArrayOfOtherServiceInformation will be created");
			return null;
		}
	}

	/**
	 * For each airline/company group, looks up SI codes by the airline's IATA code and the company
	 * URI, and adds one OtherServiceInformation holding the first code. Groups without a mapping
	 * contribute nothing.
	 */
	public Collection<OtherServiceInformation> buildSiEntries(OptimisedBookingInstruction request)
	{
		Collection<OtherServiceInformation> osis = new ArrayList<OtherServiceInformation>();
		
		for (AirlineCompanyGroup group : GroupingUtility.getAirlineCompanyGroups(request))
		{
			String iataCode = IndustryIdentifierUtility.getIndustryIdentifier("http://en.wikipedia.org/wiki/IATA_code", group.getAirline().getIndustryIdentifier());
			String companyUri = group.getCompanyURI();
			logger.log(Level.FINER, "Getting SI code for airline '" + iataCode + "' and company '" + companyUri + "'");
			Collection<String> siEntries = siCodeMapper.mapToSupplierDomain(iataCode, companyUri);
			if (siEntries != null && siEntries.size() > 0)
			{
				Airline airline = new Airline();
				airline.setCode(iataCode);
				
				OtherServiceInformation osi = new OtherServiceInformation();
				osi.setAirline(airline);
				osi.setText(siEntries.iterator().next());
				osis.add(osi);
				logger.log(Level.FINER, "Added SI code for airline '" + iataCode + "' and company '" + companyUri + "': " + osi.getText());
			}
			else
			{
				logger.log(Level.FINER, "No SI code for airline '" + iataCode + "' and company '" + companyUri + "'");
			}
		}
		
		return osis;
	}

	/**
	 * Always returns exactly one TEXT remark of the form T/YYYY-MM-DD/KEEP PNR LIVE, dated nine
	 * months after the current time. Adding months through Calendar clamps the day to the target
	 * month's length, so a start on day 31 can land on an earlier day.
	 */
	public ArrayOfUniqueRemark buildUniqueRemarks(OptimisedBookingInstruction request)
	{
		ArrayOfUniqueRemark arrayOfUniqueRemark = new ArrayOfUniqueRemark();
		
		// Remark that keeps the PNR alive until the given date
		UniqueRemark keepAlive = new UniqueRemark();
		keepAlive.setRemarkType("TEXT");
		Calendar keepAliveDate = new GregorianCalendar();
		keepAliveDate.add(Calendar.MONTH, 9);
		keepAlive.setValue(String.format("T/%1$tY-%1$tm-%1$td/KEEP PNR LIVE", keepAliveDate));
		arrayOfUniqueRemark.getUniqueRemark().add(keepAlive);

		return arrayOfUniqueRemark;
	}
	
	public ArrayOfSpecialRemark buildSpecialRemarks(OptimisedBookingInstruction request)
	{
		return null;
	}
	
	/**
	 * Adds an order-number remark when an order is present, and a travel consultant remark when an
	 * arranger is present. Any exception is logged, and the remarks built so far are returned
	 * instead of failing the booking.
	 */
	public Remarks buildRemarks(OptimisedBookingInstruction request) throws Exception
	{
		Remarks remarks = new Remarks();
		
		try
		{
			if (request.getOrder() != null)
			{
				Remark orderNumber = new Remark();
				orderNumber.setValue("Order number " + request.getOrder().getOrderNumber() + " (for company " + request.getOrder().getCompany() + ")") ;
				remarks.getRemark().add(orderNumber);
			}
	
			if (request.getTravelArranger() != null)
			{
				Remark travelArranger = new Remark();
				travelArranger.setValue("Travel consultant: " + NameUtilities.renderName(request.getTravelArranger()));
				remarks.getRemark().add(travelArranger);
			}
			return remarks;
		}
		catch(Exception e)
		{
			logger.log(Level.WARNING, "There was a problem creating the special request details for Group Five", e);
			return remarks;
		}
	}

	/**
	 * Collects special service requests in three stages. First come meal requests per flight, then
	 * one combined personal details request for the flights that pass the provider and airport
	 * checks below, then the corporate ID requests from buildCLIDRequests. Returns null rather
	 * than an empty array when nothing is produced.
	 */
	public ArrayOfSpecialServiceRequest buildArrayOfSpecialServiceRequest(OptimisedBookingInstruction request) throws Exception, InsufficientInformation
	{
		List<SpecialServiceRequest> ssr = new ArrayList<SpecialServiceRequest>();
		String lanseriaFlightRPHList = "";
		boolean lanseria = false;
		Person traveller = null;
		
		for (Flight flight : serviceFilter.filterByType(request.getServiceInformation(), Flight.class))
		{
			// Both available and arranged services are scanned, so a meal present in both lists
			// yields two requests.
			List<Service> nestedServices = new ArrayList<Service>();
			nestedServices.addAll(flight.getServiceAvailable());
			nestedServices.addAll(flight.getServiceArrangement());
			for(Service nestedService : nestedServices)
			{
				if (nestedService instanceof ServedMeal)
				{
					ServedMeal servedMeal = (ServedMeal)nestedService;
					
				    SpecialServiceRequest mealRequest = new SpecialServiceRequest();
				    
				    // Any exception while mapping or filling a meal request, including a failed
				    // cuisine lookup, is logged and rethrown as a plain Exception with a
				    // user-facing message.
				    try
				    {
				    	if(servedMeal.getCuisine().size() > 0)
				    	{
				    		String[] cuisineTypes = servedMeal.getCuisine().toArray(new String[0]);
				    		
				    		if(cuisineTypes!=null && cuisineTypes.length>0)
				    		{
				    			// Only the first supplier code mapped from the whole cuisine list
				    			// is used.
				    			mealRequest.setSSRCode(mealMapper.mapToSupplierDomain(cuisineTypes).iterator().next());

				    			ssr.add(mealRequest);

				    			mealRequest.setFlightRefNumberRPHList(idAllocator.allocateId(flight).toString());

				    			// The meal's own first participant is preferred, then the flight's
				    			// first participant. If neither exists, e stays null and is still
				    			// passed to the allocator.
				    			Entity e = null;
				    			if(servedMeal.getParticipant() != null && servedMeal.getParticipant().size() > 0)
				    			{
				    				e = servedMeal.getParticipant().get(0);
				    			}
				    			else if(flight.getParticipant() != null && flight.getParticipant().size() > 0)
				    			{
				    				e = flight.getParticipant().get(0);
				    			}
				    			
				    			mealRequest.setTravelerRefNumberRPHList(idAllocator.allocateId(e).toString());

				    			Airline airline = new Airline();
				    			airline.setCode(getAirlineIATACode(flight));
				    			mealRequest.setAirline(airline);
				    		}			
				    	}
				    }
				    catch(Exception ex)
					{
						logger.log(Level.SEVERE, "Failed to map requested cuisine type to Dornefen", ex);
						throw new Exception("There was a problem configuring the meal options for your booking request.");
					}
				}
			}
			
			// Only flights whose provider URI equals the one checked here, and that touch the
			// airport code checked below, contribute to the personal details request.
			if(flight.getServiceProvider() != null && flight.getServiceProvider().getUri() != null && flight.getServiceProvider().getUri().equals("http://www.kulula.com"))
			{
				if((flight.getFrom() != null && flight.getFrom() instanceof Airport) || (flight.getTo() != null && flight.getTo() instanceof Airport))
				{
					Airport departingAirport = (Airport)flight.getFrom();
					Airport arrivalAirport = (Airport)flight.getTo();
					// A match on either the departure or the arrival airport is enough.
					if((departingAirport != null && departingAirport.getIataCode() != null && departingAirport.getIataCode().equals("HLA")) || (arrivalAirport != null && arrivalAirport.getIataCode() != null && arrivalAirport.getIataCode().equals("HLA")))
					{
						if(flight.getParticipant() != null && !flight.getParticipant().isEmpty() && flight.getParticipant().get(0) != null && flight.getParticipant().get(0) instanceof Person)
						{
							lanseria = true;
							traveller = (Person)flight.getParticipant().get(0);							
							// Flight RPHs are joined with single spaces, so flights with ids 2 and
							// 5 give "2 5". traveller is overwritten each time, so the first
							// participant of the last matching flight is used.
							lanseriaFlightRPHList += (lanseriaFlightRPHList.isEmpty() ? "" : " ") + idAllocator.allocateId(flight).toString();
						}
					}
				}
			}
		}
		
		if(lanseria)
		{
			SpecialServiceRequest personalDetailsRequest = new SpecialServiceRequest();
			personalDetailsRequest.setSSRCode("DOCS");
			// The traveller reference is the fixed value "1", not an id from the allocator.
			personalDetailsRequest.setTravelerRefNumberRPHList("1");
			personalDetailsRequest.setFlightRefNumberRPHList(lanseriaFlightRPHList);
			
			personalDetailsRequest.setText(SpecialDetailsBuilder.buildSpecialDetails(traveller));
			ssr.add(personalDetailsRequest);
		}
			
		// Corporate ID requests are appended after the meal and personal details requests.
		ssr.addAll(buildCLIDRequests(request));
		
		if (ssr.size() > 0)
		{
			ArrayOfSpecialServiceRequest ass = new ArrayOfSpecialServiceRequest();
			ass.getSpecialServiceRequest().addAll(ssr);
			return ass;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Builds corporate ID requests for each Person on the flights in each quote's accepted
	 * services whose provider carries the checked IATA code. Quotes without a booking credential
	 * or corporate info are skipped with a warning. A request is made at most once per person URI
	 * and corporate info pair across all quotes and flights, so the same traveller on two flights
	 * under one corporate yields one request. Non-Person participants are logged and skipped.
	 */
	public Collection<SpecialServiceRequest> buildCLIDRequests(OptimisedBookingInstruction request)
	{
		logger.log(Level.FINER, "Building CLID special service requests (for any SAA private fares)");
		Collection<SpecialServiceRequest> ssrs = new ArrayList<SpecialServiceRequest>();
		Collection<String> personCorporateCombos = new ArrayList<String>();
		
		for (MappedQuote mq : request.getQuotes())
		{
			if (mq.getBookingCredential() == null || mq.getBookingCredential().getCorporateInfo() == null)
			{
				logger.warning("Unable to build CLID request for quote " + mq.getOriginalQuote().getUri());
				continue;
			}
			
			ServiceFilter filter = ServiceFilterFactory.getInstance().getServiceFilter();
			for (Flight flight : filter.filterByType(mq.getAcceptedServices(), Flight.class))
			{
				if (flight.getServiceProvider() != null)
				{
					String iataCode = IndustryIdentifierUtility.getIndustryIdentifier("http://en.wikipedia.org/wiki/IATA_code", flight.getServiceProvider().getIndustryIdentifier());
					if ("SA".equals(iataCode))
					{
						// Found an SA flight, now the passengers
						for (Entity entity : flight.getParticipant())
						{
							if (entity instanceof Person)
							{
								Person p = (Person)entity;
								// The key joins the person URI and the corporate info with a
								// hyphen. It is recorded before building, so a null result from
								// buildCLIDRequest still blocks later attempts for that pair.
								String key = p.getUri() + "-" + mq.getBookingCredential().getCorporateInfo();
								logger.log(Level.FINER, "Looking at person/company: " + key);
								if (personCorporateCombos.contains(key))
								{
									logger.log(Level.FINER, "Ignoring, already created CLID SSR for: " + key);
								}
								else
								{
									logger.log(Level.FINER, "Creating CLID SSR for: " + key);
									personCorporateCombos.add(key);
									SpecialServiceRequest ssr = buildCLIDRequest(p, flight, mq.getBookingCredential().getCorporateInfo(), mq.getBookingCredential().getCredential());
									if (ssr != null)
									{
										ssrs.add(ssr);
									}
								}
							}
							else
							{
								logger.severe("Unable to build CLID request for entity (only entities of type Person currently supported)");
							}
						}
					}
				}
				else
				{
					logger.log(Level.SEVERE, "Flight does not have a service provider: " + flight);
				}
			}
		}
		
		return ssrs;
	}
	
	/**
	 * Returns null, with a warning, when the person lacks a first name or surname, or when no ZC
	 * code is mapped for the company and airline. The airline code used for the lookup defaults to
	 * the literal here and is replaced by the first code mapped from the provider URI. The code
	 * written into the request and its text comes instead from the provider's IATA identifier.
	 */
	public SpecialServiceRequest buildCLIDRequest(Person person, Flight flight, String companyURI, Object credential)
	{
		if (person.getName() != null && person.getName().getFirstName() != null && person.getName().getSurName() != null)
		{
			String airlineIataCode = "SA";
			
			if (flight.getServiceProvider().getUri() != null)
			{
				Collection<String> serviceProviderIATACode = serviceProviderURIMapper.mapToSupplierDomain(flight.getServiceProvider().getUri());
				
				if (serviceProviderIATACode != null && !serviceProviderIATACode.isEmpty())
				{
					airlineIataCode = serviceProviderIATACode.iterator().next();
				}
			}
			
			Collection<String> zcCodes = zcCodeMapper.mapToSupplierDomain(companyURI, airlineIataCode);
			if (zcCodes != null && zcCodes.size() > 0)
			{
				SpecialServiceRequest ssr = new SpecialServiceRequest();
				ssr.setSSRCode("CLID");
				Airline airline = new Airline();
				String airlineCode = IndustryIdentifierUtility.getIndustryIdentifier("http://en.wikipedia.org/wiki/IATA_code", flight.getServiceProvider().getIndustryIdentifier());
				airline.setCode(airlineCode);
				airline.setCodeContext("HK");
				ssr.setAirline(airline);
				
				try
				{
					// The booking system name is read from the credential by XPath over the POS
					// TPA extensions; the same expression decides the text format just below.
					logger.info("Booking system: "+xpathBuilder.parse("//ttBuild:POS/ttBuild:TPA_Extensions/ttBuild:Provider/ttBuild:Name{xmlns:tt='http://dornefen.com/wsLowFare'}{xmlns:ttBuild='http://dornefen.com/wsTravelBuild'}").evaluate(credential));
					// For the one provider name checked, the text is just the ZC code plus the
					// airline code. Otherwise it is "/" + ZC code + airline code + "-" + surname +
					// "/" + first name + title, with the names upper-cased and non-word characters
					// removed. ZC "ABC", airline "xy", surname "van der Berg", first name
					// "Anne-Marie" and a title whose string form is MRS give
					// "/ABCXY-VANDERBERG/ANNEMARIEMRS". The title is appended as-is, not
					// upper-cased.
					if (xpathBuilder.parse("//ttBuild:POS/ttBuild:TPA_Extensions/ttBuild:Provider/ttBuild:Name{xmlns:tt='http://dornefen.com/wsLowFare'}{xmlns:ttBuild='http://dornefen.com/wsTravelBuild'}").evaluate(credential).equals("Amadeus"))
						ssr.setText(zcCodes.iterator().next() + airlineCode.toUpperCase());
					else
					{
						String text = "/" + zcCodes.iterator().next() + airlineCode.toUpperCase() + "-" + person.getName().getSurName().toUpperCase().replaceAll("\\W", "") + "/" + person.getName().getFirstName().toUpperCase().replaceAll("\\W", "") + (person.getName().getTitle() != null ? person.getName().getTitle() : "");
						ssr.setText(text);
					}
					return ssr;
				}
				catch (XPathExpressionException x)
				{
					// An XPath failure aborts the whole build as a RuntimeException rather than
					// skipping this one request.
					logger.log(Level.SEVERE, "Couldn't determine the booking system.", x);
					throw new RuntimeException(x);
				}
			}
			else
			{
				logger.warning("No ZC code configured for: " + companyURI);
			}
		}
		else
		{
			logger.warning("Person (" + person.getUri() + ") does not have a fully-specified name, cannot build ZCC code text");
		}
		
		return null;
	}
	
	/**
	 * Holds its own list of login credentials. The constructor adds the given ones into the list
	 * created by the field initializer, which runs before the constructor body. A null argument
	 * throws from addAll.
	 */
	public static class Context
	{
		public Context(Collection<CredentialInfo> loginCredentials)
		{
			getLoginCredentials().addAll(loginCredentials);
		}
		
		public Collection<CredentialInfo> getLoginCredentials()
		{
			return loginCredentials;
		}

		private Collection<CredentialInfo> loginCredentials = new ArrayList<CredentialInfo>();
	}
	
	public int getTicketTimeLimitBeforeFirstFlight()
	{
		return ticketTimeLimitBeforeFirstFlight;
	}
	
	public void setTicketTimeLimitBeforeFirstFlight(int ticketTimeLimitBeforeFirstFlight)
	{
		this.ticketTimeLimitBeforeFirstFlight = ticketTimeLimitBeforeFirstFlight;
	}
	
	/**
	 * Lead time in hours subtracted from the earliest departure when computing the ticketing time
	 * limit; it can be changed through the setter.
	 */
	private int ticketTimeLimitBeforeFirstFlight = 2; // Hours	
	/**
	 * Captures the digits at the end of a flight number after any non-digit prefix. It is used
	 * with matches(), so the whole string must fit the pattern.
	 */
	private Pattern flightNumberPattern = Pattern.compile("[^\\d]*(\\d+)$");
	private ServiceFilter serviceFilter = ServiceFilterFactory.getInstance().getServiceFilter();
	private AirRouteClassifier airRouteClassifier = AirRouteClassifierFactory.getInstance().getAirRouteClassifier();
	/**
	 * One allocator per builder instance supplies every RPH value in the request it builds.
	 */
	private IDAllocator idAllocator = new IDAllocator();
	private EntityCounter entityCounter = EntityCounterFactory.getInstance().getEntityCounter();
	private ContactPicker contactPicker = ContactPickerFactory.getInstance().getContactPicker();
	private static final Logger logger = Logger.getLogger(RequestBuilder.class.getName());
	/**
	 * The mappers are loaded once, when the class initialises, from classpath mapping files, and
	 * every instance shares them.
	 */
	private static SupplierConceptMapper mealMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/cuisine.xml", RequestBuilder.class.getClassLoader());
	private static SupplierConceptMapper ageGroupMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/ageGroup.xml", RequestBuilder.class.getClassLoader());
	private static SupplierConceptMapper contactRoleMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/contactRole.xml", RequestBuilder.class.getClassLoader());
	private static SupplierConceptMapper loyaltyProgramMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/loyaltyProgram.xml", RequestBuilder.class.getClassLoader());
	private static SupplierConceptMapper zcCodeMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/bookingZcCodes.xml", RequestBuilder.class.getClassLoader());
	private static SupplierConceptMapper siCodeMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/bookingSiCodes.xml", RequestBuilder.class.getClassLoader());
	private static SupplierConceptMapper privateRateCodeMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/privateRateCodes.xml", RequestBuilder.class.getClassLoader());
	/**
	 * Loaded through ResponseBuilder's class loader, unlike the other mappers.
	 */
	private static SupplierConceptMapper serviceProviderURIMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/serviceProviderURIs.xml", ResponseBuilder.class.getClassLoader());
	private static XBobPathBuilder xpathBuilder = XBobPathBuilder.newInstance();
	/**
	 * Assigned in the static block below; a failure to load it there makes class initialisation
	 * fail.
	 */
	private static ObjectMap fareGroupingPref;
	/**
	 * Translates route classifications into direction indicators; the static block fills it for
	 * four classifications.
	 */
	private static final Map<AirRouteClassification, AirItineraryDirectionInd> airRouteClassificationMap = new HashMap<AirRouteClassification, AirItineraryDirectionInd>();
	
	static
	{
		airRouteClassificationMap.put(AirRouteClassification.OneWay, AirItineraryDirectionInd.ONE_WAY);
		airRouteClassificationMap.put(AirRouteClassification.Circle, AirItineraryDirectionInd.CIRCLE);
		airRouteClassificationMap.put(AirRouteClassification.Return, AirItineraryDirectionInd.RETURN);
		airRouteClassificationMap.put(AirRouteClassification.OpenJaw, AirItineraryDirectionInd.OPEN_JAW);
		
		try
		{
			// The grouping configuration is read from the classpath and unmarshalled with a JAXB
			// context for BookingGroupingScheme. JAXB or IO errors become a RuntimeException,
			// which fails class initialisation.
			fareGroupingPref = ObjectMapFactory.getInstance().createObjectMap(RequestBuilder.class.getClassLoader().getResourceAsStream("mappings/bookingInstructionGrouping.xml"), JAXBContext.newInstance(BookingGroupingScheme.class));
		}
		catch (JAXBException | IOException e)
		{
			throw new RuntimeException("Booking Instruction Grouping configuration error", e);
		}
	}
}
