package com.dornefen.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the DorneFen supplier stand-in: a booking record (PNR) as the supplier keeps it, made by
 * travel build and changed by update, issue ticket and cancel. The getters are for tests.
 */
public class Pnr {

	/** A booked flight; departure and arrival as the booking sent them. */
	record Segment(String rph, String from, String to, String airline, String flightNumber, String departure, String arrival,
			String bookingClass, String confirmation) {
	}

	record Traveller(String rph, String passengerType, String givenName, String surname) {
	}

	/** A priced fare group (ItemPricing RPH = number): its flights and travellers. */
	record Fare(int number, List<Segment> segments, List<Traveller> travellers) {

		/** The price of this fare's flights for the given travellers. */
		Fares.Price price(List<Traveller> who) {
			Fares.Price price = new Fares.Price();
			for (Segment segment : segments) {
				who.forEach(t -> price.add(segment.from(), segment.to(), segment.bookingClass(), t.passengerType()));
			}
			return price;
		}
	}

	private final String locator;
	final List<Segment> segments = new ArrayList<>();
	final List<Traveller> travellers = new ArrayList<>();
	final List<Fare> fares = new ArrayList<>();
	final List<String> remarks = new ArrayList<>();
	final List<String> specialRemarks = new ArrayList<>();
	/** Ticket numbers per fare number. */
	final Map<Integer, List<String>> tickets = new TreeMap<>();
	String buildRequest;
	String fulfillment;
	boolean cancelled;

	Pnr(String locator) {
		this.locator = locator;
	}

	public String getLocator() {
		return locator;
	}

	/** The Remark values of the travel build request, in order. */
	public synchronized List<String> getRemarks() {
		return Collections.unmodifiableList(new ArrayList<>(remarks));
	}

	/** The SpecialRemark texts of the travel build request, in order. */
	public synchronized List<String> getSpecialRemarks() {
		return Collections.unmodifiableList(new ArrayList<>(specialRemarks));
	}

	/** The OTA_TravelItineraryRQ the PNR was built from, as XML. */
	public synchronized String getBuildRequest() {
		return buildRequest;
	}

	/** The Fulfillment element last inserted by an update, as XML, or null. */
	public synchronized String getFulfillment() {
		return fulfillment;
	}

	public synchronized boolean isCancelled() {
		return cancelled;
	}

	/** The numbers of all tickets issued for the PNR, in fare order. */
	public synchronized List<String> getTicketNumbers() {
		List<String> numbers = new ArrayList<>();
		tickets.values().forEach(numbers::addAll);
		return numbers;
	}
}
