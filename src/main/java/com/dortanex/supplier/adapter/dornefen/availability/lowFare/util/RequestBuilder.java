/*
 * Turns requested flights into a DorneFen OTA low fare search request. POS data, price request
 * information and base travel preferences come from POSFactory for the credential. Each group adds
 * one origin-destination entry, while passenger counts, flight type and cabin preference come from
 * the first group's flight only. Departure times become a value plus hour windows, and age groups
 * map to supplier passenger codes through a concept mapper loaded once from mappings/ageGroup.xml.
 */
package com.dortanex.supplier.adapter.dornefen.availability.lowFare.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adapter.dornefen.pos.lowFare.CredentialResponse;
import com.dortanex.supplier.adapter.dornefen.pos.lowFare.POSFactory;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transit._2008a.TimeFrame;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.flight.SeatConfiguration;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2008a.time.TimePoint;
import com.dornefen.wslowfare.AirTravelerAvail;
import com.dornefen.wslowfare.CabinPref;
import com.dornefen.wslowfare.CabinPrefCabin;
import com.dornefen.wslowfare.DepartureDateTime;
import com.dornefen.wslowfare.DestinationLocation;
import com.dornefen.wslowfare.FlightTypePref;
import com.dornefen.wslowfare.FlightTypePrefFlightType;
import com.dornefen.wslowfare.OTAAirLowFareSearchRQ;
import com.dornefen.wslowfare.OriginDestinationInformation;
import com.dornefen.wslowfare.OriginLocation;
import com.dornefen.wslowfare.PassengerTypeQuantity;
import com.dornefen.wslowfare.TravelPreferences;
import com.dornefen.wslowfare.TravelerInfoSummary;

import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

public class RequestBuilder {

	/**
	 * Builds the low fare search request
	 * 
	 * @param serviceAvailabilityGroups
	 * @param credentialInfo
	 * @return otaAirLowFareSearchRQ
	 */
	public OTAAirLowFareSearchRQ createOTAAirLowFareSearchRQ(List<ServiceAvailabilityGroup> serviceAvailabilityGroups,
			CredentialInfo credentialInfo) {

		OTAAirLowFareSearchRQ otaAirLowFareSearchRQ = new OTAAirLowFareSearchRQ();

		CredentialResponse credentialResponse = POSFactory.buildPOS(credentialInfo.getCredential());
		otaAirLowFareSearchRQ.setPOS(credentialResponse.getPos());

		for (ServiceAvailabilityGroup sag : serviceAvailabilityGroups) {
			// Each requested service is cast to Flight, so any other kind throws
			// ClassCastException; entries keep list order.
			otaAirLowFareSearchRQ.getOriginDestinationInformation().add(createOriginDestination((Flight) sag.getRequested()));
		}
		// Only the first flight drives travellers and preferences. An empty list throws
		// IndexOutOfBoundsException here, since the loop above adds nothing.
		Flight requested = (Flight) serviceAvailabilityGroups.get(0).getRequested();
		TravelerInfoSummary travelerInfoSummary = createTravelerInfoSummary(requested);
		travelerInfoSummary.setPriceRequestInformation(credentialResponse.getPriceRequestInformation());
		otaAirLowFareSearchRQ.setTravelerInfoSummary(travelerInfoSummary);
		// Both helpers can return null, and that null is added to the preference list as is.
		TravelPreferences travelPreferences = credentialResponse.getTravelPreferences();
		travelPreferences.getFlightTypePref().add(createFlightTypePref(requested));
		travelPreferences.getCabinPref().add(createCabinPref(requested));
		otaAirLowFareSearchRQ.setTravelPreferences(travelPreferences);

		return otaAirLowFareSearchRQ;
	}

	private CabinPref createCabinPref(Flight requested) {

		// Only the first seat configuration counts. No seats, no class, or no industry class all
		// give null.
		if (requested.getSeat().size() > 0) {
			SeatConfiguration seat = requested.getSeat().get(0);
			if (null != seat.getClazz()  &&
			    null != seat.getClazz().getIndustryClass()) {
				    CabinPref cabinPref = new CabinPref();
				    cabinPref.setCabin(CabinPrefCabin.fromValue(seat.getClazz().getIndustryClass().value()));
				    return cabinPref;
			    }
		}
		
		return null;
	}

	private FlightTypePref createFlightTypePref(Flight flight) {
		
		if (null != flight.getConnections() &&
			null != flight.getConnections().getNumberOfConnections()) {
			// Zero connections gives NONSTOP and any other count gives CONNECTION. For example, 1
			// or 2 gives CONNECTION. A missing connections element or count gives null.
			int numberOfConnections = flight.getConnections().getNumberOfConnections().intValue();
			FlightTypePref flightTypePref = new FlightTypePref();
			if (0 == numberOfConnections) {
				flightTypePref.setFlightType(FlightTypePrefFlightType.NONSTOP);
			} else {
				flightTypePref.setFlightType(FlightTypePrefFlightType.CONNECTION);
			}
			return flightTypePref;
		}
		return null;
	}

	private OriginDestinationInformation createOriginDestination(Flight flight) {
		
		OriginDestinationInformation originDestinationInformation = new OriginDestinationInformation();
		OriginLocation originLocation = new OriginLocation();
		// Both ends are cast to Airport and sent as IATA codes; any other location type throws
		// ClassCastException.
		originLocation.setLocationCode(((Airport)flight.getFrom()).getIataCode());
		originDestinationInformation.setOriginLocation(originLocation);
		DestinationLocation destinationLocation = new DestinationLocation();
		destinationLocation.setLocationCode(((Airport)flight.getTo()).getIataCode());
		originDestinationInformation.setDestinationLocation(destinationLocation);
		originDestinationInformation.setDepartureDateTime(createDepartureDateTime(flight.getTimeFrame()));

		return originDestinationInformation;
	}

	/**
	 * The Call creates and returns a DeparturetDateTime 
	 * @param timeFrame
	 * @return departureDateTime
	 */
	public DepartureDateTime createDepartureDateTime(TimeFrame timeFrame) {
		
		// A null time frame leaves the entry without a departure time.
		if (timeFrame == null) {
			return null;
		}
		
		DepartureDateTime ddt = new DepartureDateTime();
		if (timeFrame instanceof BoundedTimeFrame) {
			TimePoint tp = ((BoundedTimeFrame)timeFrame).getCommence();
			if (tp != null) {
				if (tp instanceof DateTimePoint) {
					// The exact date-time is sent, and each window is converted to whole hours, or
					// left null when the point has none.
					ddt.setValue(((DateTimePoint )tp).getDateTime().toXMLFormat());
					ddt.setWindowBefore(convertDurationToHoursString(tp.getWindowBefore()));
					ddt.setWindowAfter(convertDurationToHoursString(tp.getWindowAfter()));
				} else if (tp instanceof DatePoint) {
					// Cloned so that setting noon does not change the caller's date. Noon with a
					// 12-hour window on each side spans the whole day, from 00:00 to 24:00.
					XMLGregorianCalendar cal = (XMLGregorianCalendar)((DatePoint)tp).getDate().clone();
					cal.setHour(12);
					cal.setMinute(0);
					cal.setSecond(0);
					cal.setMillisecond(0);		
					ddt.setValue(cal.toXMLFormat());
					ddt.setWindowBefore("12");
					ddt.setWindowAfter("12");
				} else {
					// Other point types throw a RuntimeException, which LowFareProvideQuoteTask
					// catches and records as a SupplierException.
					throw new RuntimeException("Unsupported feature: Only DateTimePoint and DatePoint supported at this time");
				}
				return ddt;
			}
			else {
				// A bounded frame without a start point gives no departure time.
				return null;
			}
		} else {
			throw new RuntimeException("Unsupported feature: Only BoundedTimeFrame supported at this time");
		}
	}

	
	/**
	 * @param duration- This is the duration object passed in
	 * @return string - An integer value representing the duration in hours, rounded to the nearest hour and at least 1.
	 */
	public String convertDurationToHoursString(Duration duration) {
		
		if (duration == null) {
			return null;
		}
		// Duration.getTimeInMillis measures from the given start instant, so year and month parts
		// resolve against the clock's current time.
		Long ms = duration.getTimeInMillis(ClockFactory.getClock().getNow(GregorianCalendar.class));
		double msd = ms.doubleValue();
		double hoursd = msd / (1000 * 60 * 60);
		// Math.round rounds halves up. For example, 90 minutes is 5,400,000 ms, which is 1.5 hours
		// and gives "2". Twenty minutes rounds to 0 and is then raised to "1".
		long hours = Math.round(hoursd);
		if (hours == 0) {
			hours = 1;
		}
		return String.valueOf(hours);
	}

	/**
	 * @param flight
	 * @return traveler summary with seat count and passenger type quantities
	 */
	private TravelerInfoSummary createTravelerInfoSummary(Flight flight) {
		
		TravelerInfoSummary travelerInfoSummary = new TravelerInfoSummary();
		EntityCounter entityCounter = EntityCounterFactory.getInstance().getEntityCounter();
		// The seat count is the sum of all three groups, infants included. For example, 2 adults,
		// 1 child and 1 infant request 4 seats.
		int adultCount = entityCounter.countNumberOfPeopleByAgeGroup(flight, AgeGroup.ADULT);
		int childCount = entityCounter.countNumberOfPeopleByAgeGroup(flight, AgeGroup.CHILD);
		int infantCount = entityCounter.countNumberOfPeopleByAgeGroup(flight, AgeGroup.INFANT);

		travelerInfoSummary.getSeatsRequested().add(
				Integer.valueOf(adultCount + childCount + infantCount));

		// Each age group with a nonzero count gets its own AirTravelerAvail holding one quantity,
		// and groups with zero are omitted. For example, 2 adults and 1 child give two entries.
		if (adultCount > 0) {
			com.dornefen.wslowfare.AirTravelerAvail airTravelerAvail = new AirTravelerAvail();
			com.dornefen.wslowfare.PassengerTypeQuantity passengerTypeQuantity = new PassengerTypeQuantity();
			// The code is null when the mapping yields nothing for the group.
			passengerTypeQuantity.setCode(mapAgeFromTransIT(AgeGroup.ADULT));
			passengerTypeQuantity.setQuantity(adultCount);
			airTravelerAvail.getPassengerTypeQuantity().add(
					passengerTypeQuantity);
			travelerInfoSummary.getAirTravelerAvail().add(airTravelerAvail);
		}

		if (childCount > 0) {
			com.dornefen.wslowfare.AirTravelerAvail airTravelerAvail = new AirTravelerAvail();
			com.dornefen.wslowfare.PassengerTypeQuantity passengerTypeQuantityType = new PassengerTypeQuantity();
			passengerTypeQuantityType.setCode(mapAgeFromTransIT(AgeGroup.CHILD));
			passengerTypeQuantityType.setQuantity(childCount);
			airTravelerAvail.getPassengerTypeQuantity().add(
					passengerTypeQuantityType);
			travelerInfoSummary.getAirTravelerAvail().add(airTravelerAvail);
		}

		if (infantCount > 0) {
			com.dornefen.wslowfare.AirTravelerAvail airTravelerAvail = new AirTravelerAvail();
			com.dornefen.wslowfare.PassengerTypeQuantity passengerTypeQuantityType = new PassengerTypeQuantity();
			passengerTypeQuantityType.setCode(mapAgeFromTransIT(AgeGroup.INFANT));
			passengerTypeQuantityType.setQuantity(infantCount);
			airTravelerAvail.getPassengerTypeQuantity().add(
					passengerTypeQuantityType);
			travelerInfoSummary.getAirTravelerAvail().add(airTravelerAvail);
		}

		return travelerInfoSummary;
	}

	/**
	 * @param age
	 * @return the first supplier passenger type code for the age group, or null
	 */
	private static String mapAgeFromTransIT(AgeGroup age) {

		// Sends the enum name, such as "ADULT", as a one-element array. Only the first mapped code
		// is used, in whatever order the returned collection iterates.
		Collection<String> ageTypes = ageMapper.mapToSupplierDomain(new String[] { age.name() });
		if (ageTypes != null && ageTypes.size() > 0) {
			return ageTypes.iterator().next();
		} else {
			return null;
		}
	}

	/**
	 * Maps TransIT age groups to the passenger type codes required by the supplier
	 */
	private static SupplierConceptMapper ageMapper = SupplierConceptMapperFactory
			.getInstance().getSupplierConceptMapper("mappings/ageGroup.xml",
					RequestBuilder.class.getClassLoader());
}
