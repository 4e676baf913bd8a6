/*
 * Turns TransIT availability groups and supplier credentials into a DorneFen low-fare search
 * request. createOTAAirLowFareSearchRQ builds the point of sale from the credentials and adds one
 * origin-destination entry per group. It takes traveller counts and faring preferences from the
 * first group's flight only. The helpers convert time frames to departure date-times with hour
 * windows and count passengers by age group through the shared entity counter. They map age groups
 * to supplier codes through a concept mapper loaded once at class initialisation, and add
 * flight-type and cabin preferences to the travel preferences that come with the credentials.
 */
package com.dortanex.supplier.adapter.dornefen.availability.lowFarePlus.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adapter.dornefen.pos.lowFarePlus.CredentialResponse;
import com.dortanex.supplier.adapter.dornefen.pos.lowFarePlus.POSFactory;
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
import com.dornefen.wslowfareplus.AirTravelerAvail;
import com.dornefen.wslowfareplus.CabinPref;
import com.dornefen.wslowfareplus.CabinPrefCabin;
import com.dornefen.wslowfareplus.DepartureDateTime;
import com.dornefen.wslowfareplus.DestinationLocation;
import com.dornefen.wslowfareplus.FaringPreference;
import com.dornefen.wslowfareplus.FaringPreferences;
import com.dornefen.wslowfareplus.FlightTypePref;
import com.dornefen.wslowfareplus.FlightTypePrefFlightType;
import com.dornefen.wslowfareplus.OTAAirLowFareSearchPlusRQ;
import com.dornefen.wslowfareplus.OriginDestinationInformation;
import com.dornefen.wslowfareplus.OriginLocation;
import com.dornefen.wslowfareplus.PassengerTypeQuantity;
import com.dornefen.wslowfareplus.TravelPreferences;
import com.dornefen.wslowfareplus.TravelerInfoSummary;

import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Builds DorneFen low-fare search requests from TransIT availability groups.
 */
public class RequestBuilder {


    /**
     * Returns an DorneFen OTAAirLowFareSearchRQ instance
     *
     * @param serviceAvailabilityGroupRef - List&lt;ServiceAvailabilityGroup&gt; the availability groups
     *                                    to include in the request
     * @param credentialInfo - CredentialInfo the credentials used to build the POS
     * @return OTAAirLowFareSearchPlusRQ
     */
    public OTAAirLowFareSearchPlusRQ createOTAAirLowFareSearchRQ(List<ServiceAvailabilityGroup> serviceAvailabilityGroupRef, CredentialInfo credentialInfo) {
        OTAAirLowFareSearchPlusRQ otaAirLowFareSearchRQ = new OTAAirLowFareSearchPlusRQ();
        // The credential response supplies the POS here and, later, the travel preferences, price
        // request information and pseudo city code used by createFaringPreferences.
        CredentialResponse credentialResponse = POSFactory.buildPOS(credentialInfo.getCredential());
        otaAirLowFareSearchRQ.setPOS(credentialResponse.getPos());
        Flight requested;
        // One origin-destination entry per group, in list order; each requested item must be a
        // Flight or the cast throws ClassCastException.
        for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroupRef) {
            otaAirLowFareSearchRQ.getOriginDestinationInformation().add(createOriginDestination((Flight) serviceAvailabilityGroup.getRequested()));
        }
        // Passenger counts and preferences come from the first group only; an empty list throws
        // IndexOutOfBoundsException here.
        requested = (Flight) serviceAvailabilityGroupRef.get(0).getRequested();
        TravelerInfoSummary travelerInfoSummary = createTravelerInfoSummary(requested);
        otaAirLowFareSearchRQ.setTravelerInfoSummary(travelerInfoSummary);
        FaringPreferences faringPreferences = createFaringPreferences(requested, credentialResponse);

        otaAirLowFareSearchRQ.setFaringPreferences(faringPreferences);
        return otaAirLowFareSearchRQ;
    }

    private CabinPref createCabinPref(Flight flight) {
        // Only the first seat configuration is read; no seats, or a seat without a class or
        // industry class, gives null.
        if (flight.getSeat().size() > 0) {

            SeatConfiguration seat = flight.getSeat().get(0);
            if (null != seat.getClazz() && null != seat.getClazz().getIndustryClass()) {
                CabinPref cabinPref = new CabinPref();
                // The industry class's value string is looked up directly as a DorneFen cabin
                // value.
                cabinPref.setCabin(CabinPrefCabin.fromValue(seat.getClazz().getIndustryClass().value()));
                return cabinPref;
            }
        }
        return null;
    }

    private FlightTypePref createFlightTypePref(Flight flight) {
        // Missing connection data gives null; a count of zero asks for nonstop flights, and any
        // other count, such as 2, asks for connections.
        if (null != flight.getConnections() && null != flight.getConnections().getNumberOfConnections()) {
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

    /**
     * Creates an DorneFen OriginDestinationInformation object from a TransIT object
     *
     * @param flight - Flight the TransIT object with the necessary itenry details.
     * @return OriginDestinationInformation
     */
    private OriginDestinationInformation createOriginDestination(Flight flight) {
        OriginDestinationInformation originDestinationInformation = new OriginDestinationInformation();
        OriginLocation originLocation = new OriginLocation();
        // Both ends must be Airport instances, or the cast throws; their IATA codes become the
        // location codes.
        originLocation.setLocationCode(((Airport) flight.getFrom()).getIataCode());
        originDestinationInformation.setOriginLocation(originLocation);
        DestinationLocation destinationLocation = new DestinationLocation();
        destinationLocation.setLocationCode(((Airport) flight.getTo()).getIataCode());
        originDestinationInformation.setDestinationLocation(destinationLocation);
        // A null time frame gives a null departure date-time.
        originDestinationInformation.setDepartureDateTime(createDepartureDateTime(flight.getTimeFrame()));
        return originDestinationInformation;

    }

    /**
     * Creates a DepartureDateTime object
     *
     * @param timeFrame - TimeFrame TimeFrame to create DepartureDateTime from
     * @return DepartureDateTime - the created DepartureDateTime object
     */
    public DepartureDateTime createDepartureDateTime(TimeFrame timeFrame) {
        if (timeFrame == null) {
            return null;
        }
        DepartureDateTime ddt = new DepartureDateTime();
        TimePoint tp;
        // Each supported case breaks out of this labelled block to return ddt; falling out
        // normally reaches return null, which happens only for a bounded time frame with no
        // commence point.
        parsing:
        {
            if (timeFrame instanceof BoundedTimeFrame) {
                tp = ((BoundedTimeFrame) timeFrame).getCommence();
                if (tp != null) {
                    if (tp instanceof DateTimePoint) {
                        // An exact date-time is sent unchanged, with its windows rounded to whole
                        // hours by convertDurationToHoursString; a missing window stays null.
                        ddt.setValue(((DateTimePoint) tp).getDateTime().toXMLFormat());
                        ddt.setWindowBefore(convertDurationToHoursString(tp.getWindowBefore()));
                        ddt.setWindowAfter(convertDurationToHoursString(tp.getWindowAfter()));
                        break parsing;
                    }
                    if (tp instanceof DatePoint) {
                        // okay fallback and use date
                        // but need to calculate date/time based on 12pm
                        XMLGregorianCalendar cal = (XMLGregorianCalendar) ((DatePoint) tp).getDate().clone();
                        cal.setHour(12);
                        cal.setMinute(0);
                        cal.setSecond(0);
                        cal.setMillisecond(0);
                        ddt.setValue(cal.toXMLFormat());
                        ddt.setWindowBefore("12");
                        ddt.setWindowAfter("12");
                        break parsing;
                    } else {
                        throw new RuntimeException("Unsupported feature: Only DateTimePoint and DatePoint supported at this time");
                    }
                }
            } else {
                // Open or other time frame types are rejected before any value is set.
                throw new RuntimeException("Unsupported feature: Only BoundedTimeFrame supported at this time");
            }
            return null;
        }
        return ddt;
    }

    /**
     * Converts a JAXP Duration to the String value for the duration in hours
     * The smallest value returned will be 1 hour for anything less than an hour from now
     *
     * @param duration - Duration to convert to hour string value
     * @return String - the hour value or null if the duration is null
     */
    public String convertDurationToHoursString(Duration duration) {
        // A null window gives null, leaving that window unset on the departure date-time.
        if (duration == null)
            return null;
        // The length in milliseconds is measured from the shared clock's current time, so month or
        // year parts count their actual length from now.
        Long ms = duration.getTimeInMillis(ClockFactory.getClock().getNow(GregorianCalendar.class));
        double msd = ms;
        // now work out the hours
        double hoursd = msd / (60 * 60 * 1000);
        // Rounded to the nearest hour: 90 minutes gives 1.5 and so 2, while 20 minutes gives about
        // 0.33 and so 0, which the next step raises to 1.
        long hours = Math.round(hoursd);
        // now fiddle for a minimum of 1 hour
        if (hours == 0) {
            hours = 1l;
        }
        return String.valueOf(hours);
    }

    private FaringPreferences createFaringPreferences(Flight flight, CredentialResponse credentialResponse) {
        FaringPreferences faringPreferences = new FaringPreferences();
        FaringPreference faringPreference = new FaringPreference();
        // Each age group with at least one passenger gets its own AirTravelerAvail holding one
        // PassengerTypeQuantity; 2 adults, no children and 1 infant give two entries, adults then
        // infants.
        EntityCounter entityCounter = EntityCounterFactory.getInstance().getEntityCounter();
        int adultCount = entityCounter.countNumberOfPeopleByAgeGroup(flight, AgeGroup.ADULT);
        int childCount = entityCounter.countNumberOfPeopleByAgeGroup(flight, AgeGroup.CHILD);
        int infantCount = entityCounter.countNumberOfPeopleByAgeGroup(flight, AgeGroup.INFANT);
        if (adultCount > 0) {
            AirTravelerAvail airTravelerAvail = new AirTravelerAvail();
            PassengerTypeQuantity passengerTypeQuantity = new PassengerTypeQuantity();
            // The code comes from the age mapping and is null when the mapping yields nothing for
            // the group.
            passengerTypeQuantity.setCode(mapAgeFromTransIT(AgeGroup.ADULT));
            passengerTypeQuantity.setQuantity(adultCount);
            airTravelerAvail.getPassengerTypeQuantity().add(passengerTypeQuantity);
            faringPreference.getAirTravelerAvail().add(airTravelerAvail);
        }
        if (childCount > 0) {
            AirTravelerAvail airTravelerAvail = new AirTravelerAvail();
            PassengerTypeQuantity passengerTypeQuantityType = new PassengerTypeQuantity();
            passengerTypeQuantityType.setCode(mapAgeFromTransIT(AgeGroup.CHILD));
            passengerTypeQuantityType.setQuantity(childCount);
            airTravelerAvail.getPassengerTypeQuantity().add(passengerTypeQuantityType);
            faringPreference.getAirTravelerAvail().add(airTravelerAvail);

        }
        if (infantCount > 0) {
            AirTravelerAvail airTravelerAvail = new AirTravelerAvail();
            PassengerTypeQuantity passengerTypeQuantityType = new PassengerTypeQuantity();
            passengerTypeQuantityType.setCode(mapAgeFromTransIT(AgeGroup.INFANT));
            passengerTypeQuantityType.setQuantity(infantCount);
            airTravelerAvail.getPassengerTypeQuantity().add(passengerTypeQuantityType);
            faringPreference.getAirTravelerAvail().add(airTravelerAvail);
        }

        // Flight-type and cabin preferences are appended to the TravelPreferences object returned
        // by the credential response, one entry each, null when the flight gives no such
        // preference.
        TravelPreferences travelPreferences = credentialResponse.getTravelPreferences();
        travelPreferences.getFlightTypePref().add(createFlightTypePref(flight));
        travelPreferences.getCabinPref().add(createCabinPref(flight));

        faringPreference.setTravelPreferences(travelPreferences);
        // The supplier is asked for at most 30 responses.
        faringPreference.setMaxResponses(30);
        faringPreference.setPriceRequestInformation(credentialResponse.getPriceRequestInformation());
        // Read back from the POS set earlier, so the POS and its source must both be present or
        // this throws NullPointerException.
        faringPreference.setPseudoCityCode(credentialResponse.getPos().getSource().getPseudoCityCode());
        faringPreferences.getFaringPreference().add(faringPreference);
        return faringPreferences;
    }

    private TravelerInfoSummary createTravelerInfoSummary(Flight flight) {
        TravelerInfoSummary travelerInfoSummary = new TravelerInfoSummary();
        EntityCounter entityCounter = EntityCounterFactory.getInstance().getEntityCounter();
        int adultCount = entityCounter.countNumberOfPeopleByAgeGroup(flight, AgeGroup.ADULT);
        int childCount = entityCounter.countNumberOfPeopleByAgeGroup(flight, AgeGroup.CHILD);
        int infantCount = entityCounter.countNumberOfPeopleByAgeGroup(flight, AgeGroup.INFANT);
        // One seat count for all three age groups, infants included: 2 adults, 1 child and 1
        // infant give 4.
        travelerInfoSummary.getSeatsRequested().add(adultCount + childCount + infantCount);
        return travelerInfoSummary;
    }

    private static String mapAgeFromTransIT(AgeGroup age) {
        // The age group's enum name is the lookup key; only the first mapped code is used, and a
        // null or empty result gives null.
        Collection<String> ageTypes = ageMapper.mapToSupplierDomain(new String[]{age.name()});
        if (ageTypes != null && ageTypes.size() > 0) {
            return ageTypes.iterator().next();
        } else {
            return null;
        }
    }

    /**
     * The age map instance for supplier to transit internal age concept mapping
     */
    private static SupplierConceptMapper ageMapper;

    static {
        // Loaded once at class initialisation from the mapping resource on this class's class
        // loader, and shared by every RequestBuilder.
        ageMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/ageGroup.xml", RequestBuilder.class.getClassLoader());

    }
}
