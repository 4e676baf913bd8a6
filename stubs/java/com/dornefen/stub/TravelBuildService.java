package com.dornefen.stub;

import com.dornefen.DorneFenJAXBContext;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.OTATravelItineraryRS;
import com.dornefen.wstravelbuild.WsTravelBuildV04Soap;
import com.dortanex.xml.utilities.NodeUtility;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Function;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import javax.jws.WebService;
import javax.xml.bind.JAXBContext;
import javax.xml.ws.WebServiceException;

import org.w3c.dom.Element;

/**
 * Stands in for DorneFen's travel build service wsTravelBuild_v04 (wmTravelBuild,
 * OTA_TravelItineraryRQ/RS), published with JAX-WS. It books the sent flights for the sent
 * travellers in a new PNR (kept with remarks and special remarks), prices each PriceData group as
 * the fare searches do (one ItemPricing per group, or one for everything without PriceData) and
 * answers the itinerary: ItineraryRef ID, one Item per flight with the airline's confirmation
 * number, the ItemPricings and a ticket time limit two hours before the first departure (at least
 * an hour from now). A request without flights or travellers, with an unknown airport or time, or
 * with a group naming an unknown flight or traveller is answered with Errors only.
 */
@WebService(serviceName = "wsTravelBuild_v04", portName = "wsTravelBuild_v04Soap", targetNamespace = TravelBuildService.NS,
		endpointInterface = "com.dornefen.wstravelbuild.WsTravelBuildV04Soap")
public class TravelBuildService implements WsTravelBuildV04Soap {

	static final String NS = "http://dornefen.com/wsTravelBuild";
	private static final Logger LOGGER = Logger.getLogger(TravelBuildService.class.getName());

	private final Map<String, Pnr> pnrs;

	TravelBuildService(Map<String, Pnr> pnrs) {
		this.pnrs = pnrs;
	}

	public OTATravelItineraryRS wmTravelBuild(OTATravelItineraryRQ request) {
		try {
			JAXBContext context = DorneFenJAXBContext.getContext();
			Element rq = Xml.marshal(context, NS, "OTA_TravelItineraryRQ", OTATravelItineraryRQ.class, request);
			return Xml.unmarshal(context, build(rq), OTATravelItineraryRS.class);
		} catch (Exception e) {
			throw new WebServiceException("Travel build failed: " + e, e);
		}
	}

	private Element build(Element rq) throws Exception {
		Element rs = Xml.root(NS, "OTA_TravelItineraryRS");
		String locator;
		do {
			locator = code(6);
		} while (pnrs.containsKey(locator));
		Pnr pnr = new Pnr(locator);
		List<String> errors = new ArrayList<>();
		Map<String, String> airlineLocators = new HashMap<>();
		LocalDateTime firstDeparture = null;
		for (Element s : Xml.all(rq, "FlightSegment")) {
			String from = Xml.attr(Xml.first(s, "DepartureAirport"), "LocationCode");
			String to = Xml.attr(Xml.first(s, "ArrivalAirport"), "LocationCode");
			String airline = Xml.attr(Xml.first(s, "MarketingAirline"), "Code");
			String departure = s.getAttribute("DepartureDateTime");
			if (!Fares.knownAirport(from) || !Fares.knownAirport(to) || airline == null || !isTime(departure) || !isTime(s.getAttribute("ArrivalDateTime"))) {
				errors.add("No flight " + airline + " " + s.getAttribute("FlightNumber") + " " + from + "-" + to + " at " + departure);
				continue;
			}
			pnr.segments.add(new Pnr.Segment(s.getAttribute("RPH"), from, to, airline, s.getAttribute("FlightNumber"), departure,
					s.getAttribute("ArrivalDateTime"), s.getAttribute("ResBookDesigCode"), airlineLocators.computeIfAbsent(airline, a -> code(6))));
			LocalDateTime time = LocalDateTime.parse(departure.substring(0, 19));
			firstDeparture = firstDeparture == null || time.isBefore(firstDeparture) ? time : firstDeparture;
		}
		for (Element t : Xml.all(rq, "Traveler")) {
			pnr.travellers.add(new Pnr.Traveller(Xml.attr(Xml.first(t, "TravelerRefNumber"), "RPH"), Xml.attr(t, "PassengerTypeCode"),
					Xml.text(t, "GivenName"), Xml.text(t, "Surname")));
		}
		if (pnr.segments.isEmpty() && errors.isEmpty()) {
			errors.add("No flights to book");
		}
		if (pnr.travellers.isEmpty()) {
			errors.add("No travellers to book");
		}
		List<Element> groups = Xml.all(rq, "PriceData");
		for (int i = 0; i < Math.max(1, groups.size()) && errors.isEmpty(); i++) {
			Element group = groups.isEmpty() ? null : groups.get(i);
			List<Pnr.Segment> segments = pick(pnr.segments, Xml.attr(group, "FlightRefNumberRPHList"), Pnr.Segment::rph, errors);
			List<Pnr.Traveller> travellers = pick(pnr.travellers, Xml.attr(group, "TravelerRefNumberRPHList"), Pnr.Traveller::rph, errors);
			pnr.fares.add(new Pnr.Fare(i + 1, segments, travellers));
		}
		if (!errors.isEmpty()) {
			Element list = Xml.add(rs, "Errors");
			errors.forEach(error -> Xml.addText(list, "Error", error, "Type", "Build"));
			return rs;
		}
		Xml.all(rq, "Remark").forEach(remark -> pnr.remarks.add(remark.getTextContent()));
		Xml.all(rq, "SpecialRemark").forEach(remark -> pnr.specialRemarks.add(Xml.text(remark, "Text")));
		pnr.buildRequest = NodeUtility.toString(rq);
		pnrs.put(locator, pnr);
		LOGGER.info("Built PNR " + locator + ": " + pnr.segments.size() + " flight(s), " + pnr.travellers.size() + " traveller(s), "
				+ pnr.fares.size() + " fare(s)");

		Xml.add(rs, "Success");
		Element itinerary = Xml.add(rs, "TravelItinerary");
		Xml.add(itinerary, "ItineraryRef", "ID", locator);
		Element info = Xml.add(itinerary, "ItineraryInfo");
		Element items = Xml.add(info, "ReservationItems");
		for (Pnr.Segment s : pnr.segments) {
			Element air = Xml.add(Xml.add(items, "Item", "RPH", s.rph()), "Air", "RPH", s.rph(), "DepartureDateTime", s.departure(),
					"ArrivalDateTime", s.arrival(), "FlightNumber", s.flightNumber(), "ResBookDesigCode", s.bookingClass());
			Xml.add(air, "DepartureAirport", "LocationCode", s.from());
			Xml.add(air, "ArrivalAirport", "LocationCode", s.to());
			Xml.addText(air, "MarketingAirline", Fares.airlineName(s.airline()), "Code", s.airline());
			Xml.addText(Xml.add(air, "TPA_Extensions"), "ConfirmationNumber", s.confirmation());
		}
		for (Pnr.Fare fare : pnr.fares) {
			Fares.Price price = fare.price(fare.travellers());
			String itemRphs = fare.segments().stream().map(Pnr.Segment::rph).collect(Collectors.joining(" "));
			Element total = Xml.add(Xml.add(Xml.add(items, "ItemPricing", "RPH", fare.number(), "ItemRPHList", itemRphs), "AirFareInfo"), "ItinTotalFare");
			Xml.add(total, "BaseFare", "Amount", price.base, "DecimalPlaces", 2);
			Xml.add(total, "TotalFare", "Amount", price.total(), "DecimalPlaces", 2);
			Element taxes = Xml.add(total, "Taxes");
			price.taxes.forEach((code, amount) -> Xml.add(taxes, "Tax", "Code", code, "TaxCode", code, "Amount", amount, "DecimalPlaces", 2));
		}
		LocalDateTime limit = firstDeparture.minusHours(2);
		LocalDateTime earliest = LocalDateTime.now().plusHours(1).withNano(0);
		Xml.add(info, "Ticketing", "TicketTimeLimit", (limit.isBefore(earliest) ? earliest : limit).format(Fares.DATE_TIME));
		return rs;
	}

	/** The items whose RPH is in the space-separated list (all items for a null list). */
	private static <T> List<T> pick(List<T> items, String rphList, Function<T, String> rph, List<String> errors) {
		if (rphList == null) {
			return items;
		}
		List<T> picked = new ArrayList<>();
		for (String wanted : rphList.trim().split("\\s+")) {
			items.stream().filter(item -> wanted.equals(rph.apply(item))).findFirst()
					.ifPresentOrElse(picked::add, () -> errors.add("PriceData refers to unknown RPH " + wanted));
		}
		return picked;
	}

	private static boolean isTime(String text) {
		try {
			LocalDateTime.parse(text.substring(0, Math.min(19, text.length())));
			return true;
		} catch (DateTimeParseException e) {
			return false;
		}
	}

	/** A random code of upper-case letters and digits (record locators). */
	static String code(int length) {
		StringBuilder code = new StringBuilder();
		while (code.length() < length) {
			code.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(ThreadLocalRandom.current().nextInt(36)));
		}
		return code.toString();
	}
}
