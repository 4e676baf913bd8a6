package com.dornefen.stub;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Stands in for DorneFen's fare searches: wsLowFare (wmLowFare, OTA_AirLowFareSearchRQ/RS) and
 * wsLowFarePlus (wmLowFarePlus, OTA_AirLowFareSearchPlusRQ/RS), which answer in the same shape.
 * For each of the day's departure times one PricedItinerary holds a nonstop flight for every
 * requested OriginDestinationInformation (RPH = its position), in a booking class of the requested
 * cabin, priced for the requested passengers as travel build prices a booking, with one Tax per
 * IATA tax code. Unknown airports, a missing date or no passengers are answered with Errors only.
 */
final class LowFareSearch {

	private LowFareSearch() {
	}

	/** Answers a wmLowFare or wmLowFarePlus element with its response element (same namespace). */
	static Element search(Element request) {
		Element response = Xml.root(request.getNamespaceURI(), request.getLocalName() + "Response");
		Element rs = Xml.add(response, request.getLocalName().endsWith("Plus") ? "OTA_AirLowFareSearchPlusRS" : "OTA_AirLowFareSearchRS");
		List<String> errors = new ArrayList<>();
		List<String[]> legs = new ArrayList<>();
		for (Element odi : Xml.all(request, "OriginDestinationInformation")) {
			String from = Xml.attr(Xml.first(odi, "OriginLocation"), "LocationCode");
			String to = Xml.attr(Xml.first(odi, "DestinationLocation"), "LocationCode");
			String date = Xml.text(odi, "DepartureDateTime");
			if (!Fares.knownAirport(from) || !Fares.knownAirport(to) || from.equals(to)) {
				errors.add("101|No flights from " + from + " to " + to);
			} else if (date == null || date.length() < 10 || !isDate(date.substring(0, 10))) {
				errors.add("102|No departure date for " + from + "-" + to);
			} else {
				legs.add(new String[] { from, to, date.substring(0, 10) });
			}
		}
		List<String> passengers = new ArrayList<>();
		for (Element quantity : Xml.all(request, "PassengerTypeQuantity")) {
			passengers.addAll(Collections.nCopies(Integer.parseInt(quantity.getAttribute("Quantity")), Xml.attr(quantity, "Code")));
		}
		if (passengers.isEmpty() && Xml.text(request, "SeatsRequested") != null) {
			passengers.addAll(Collections.nCopies(Integer.parseInt(Xml.text(request, "SeatsRequested")), "ADT"));
		}
		if (legs.isEmpty() && errors.isEmpty()) {
			errors.add("102|No origin and destination requested");
		}
		if (passengers.isEmpty()) {
			errors.add("103|No passengers requested");
		}
		if (!errors.isEmpty()) {
			Element list = Xml.add(rs, "Errors");
			for (String error : errors) {
				Xml.addText(list, "Error", error.substring(4), "Code", error.substring(0, 3));
			}
			return response;
		}
		String airline = Xml.attr(Xml.first(request, "VendorPref"), "Code");
		airline = airline == null || !airline.matches("[A-Z0-9]{2}") ? "SA" : airline;
		List<String> classes = Fares.classes(Xml.attr(Xml.first(request, "CabinPref"), "Cabin"));
		Xml.add(rs, "Success");
		Element itineraries = Xml.add(rs, "PricedItineraries");
		for (int n = 0; n < Fares.DEPARTURES.length; n++) {
			String bookingClass = classes.get(n % classes.size());
			Fares.Price price = new Fares.Price();
			Element itinerary = Xml.add(itineraries, "PricedItinerary");
			Element options = Xml.add(Xml.add(itinerary, "AirItinerary"), "OriginDestinationOptions");
			for (int leg = 0; leg < legs.size(); leg++) {
				String from = legs.get(leg)[0];
				String to = legs.get(leg)[1];
				LocalDateTime departure = LocalDate.parse(legs.get(leg)[2]).atTime(LocalTime.parse(Fares.DEPARTURES[n]));
				Element segment = Xml.add(Xml.add(options, "OriginDestinationOption"), "FlightSegment",
						"DepartureDateTime", departure.format(Fares.DATE_TIME),
						"ArrivalDateTime", Fares.arrival(from, to, departure).format(Fares.DATE_TIME), "StopQuantity", 0,
						"RPH", leg + 1, "FlightNumber", Fares.flightNumber(from, to, n), "ResBookDesigCode", bookingClass);
				Xml.add(segment, "DepartureAirport", "LocationCode", from);
				Xml.add(segment, "ArrivalAirport", "LocationCode", to);
				Xml.addText(segment, "MarketingAirline", Fares.airlineName(airline), "Code", airline);
				for (String passenger : passengers) {
					price.add(from, to, bookingClass, passenger);
				}
			}
			Element pricing = Xml.add(itinerary, "AirItineraryPricingInfo", "ValidatingAirlineCode", airline);
			Element total = Xml.add(pricing, "ItinTotalFare");
			Xml.add(total, "BaseFare", "Amount", price.base, "DecimalPlaces", 2);
			Element taxes = Xml.add(total, "Taxes");
			price.taxes.forEach((code, amount) -> Xml.add(taxes, "Tax", "TaxCode", code, "Amount", amount, "DecimalPlaces", 2));
			Xml.add(total, "TotalFare", "Amount", price.total(), "DecimalPlaces", 2);
			Xml.addText(Xml.add(Xml.add(pricing, "FareInfos"), "FareInfo"), "FareReference", bookingClass + legs.get(0)[0] + legs.get(0)[1]);
		}
		return response;
	}

	private static boolean isDate(String text) {
		try {
			LocalDate.parse(text);
			return true;
		} catch (DateTimeParseException e) {
			return false;
		}
	}
}
