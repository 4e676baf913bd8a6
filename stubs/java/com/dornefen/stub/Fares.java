package com.dornefen.stub;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Part of the DorneFen supplier stand-in: the supplier's schedule and fare data. Instead of tables
 * of flights and fares, everything is derived from the route: the airports' great-circle distance
 * gives the flight time, the fare and the fuel surcharge; the booking class (ResBookDesigCode)
 * gives the fare level; the departure airport's country (platform/airports.properties, the data of
 * the platform's airport directory) names its departure tax. Searches and bookings price with the
 * same rules and send the taxes per IATA tax code, so a booking's invoice equals the quote for the
 * same flights, classes and passengers. All amounts are in ZAR cents.
 */
final class Fares {

	/** Latitude and longitude of the airports the supplier flies to. */
	private static final Map<String, double[]> AIRPORTS = Map.ofEntries(
			Map.entry("JNB", new double[] { -26.14, 28.25 }), Map.entry("CPT", new double[] { -33.96, 18.60 }),
			Map.entry("DUR", new double[] { -29.61, 31.12 }), Map.entry("HLA", new double[] { -25.94, 27.93 }),
			Map.entry("PLZ", new double[] { -33.98, 25.62 }), Map.entry("ELS", new double[] { -33.04, 27.83 }),
			Map.entry("BFN", new double[] { -29.09, 26.30 }), Map.entry("GRJ", new double[] { -34.01, 22.38 }),
			Map.entry("GBE", new double[] { -24.56, 25.92 }), Map.entry("WDH", new double[] { -22.48, 17.47 }),
			Map.entry("HRE", new double[] { -17.93, 31.09 }), Map.entry("MRU", new double[] { -20.43, 57.68 }),
			Map.entry("LHR", new double[] { 51.47, -0.45 }), Map.entry("FRA", new double[] { 50.04, 8.56 }),
			Map.entry("DXB", new double[] { 25.25, 55.36 }));

	/** ISO 3166 country code of each airport. */
	private static final Properties COUNTRIES = countries();

	/** Departure tax per seated passenger and flight, coded with the departure country (120 rand). */
	private static final long DEPARTURE_TAX = 12000;

	/** Booking classes offered per cabin (CabinPref Cabin), dearest first. */
	private static final Map<String, List<String>> CABIN_CLASSES = Map.of("First", List.of("F", "A"),
			"Business", List.of("J", "C", "D"), "PremiumEconomy", List.of("W"), "Economy", List.of("Y", "B", "M"));

	/** Fare level of each booking class, relative to B. */
	private static final Map<String, Double> CLASS_FACTORS = Map.of("F", 5.0, "A", 4.2, "J", 3.2, "C", 2.8, "D", 2.4,
			"W", 1.6, "Y", 1.3, "B", 1.0, "M", 0.8);

	private static final Map<String, String> AIRLINE_NAMES = Map.of("SA", "South African Airways", "BA", "British Airways",
			"MN", "Comair");

	/** Departure times of a route's flights of the day, one flight per time. */
	static final String[] DEPARTURES = { "07:00", "12:30", "18:15" };

	static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

	private Fares() {
	}

	private static Properties countries() {
		try (InputStream in = Fares.class.getResourceAsStream("/platform/airports.properties")) {
			Properties countries = new Properties();
			countries.load(in);
			return countries;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	static boolean knownAirport(String code) {
		return code != null && AIRPORTS.containsKey(code);
	}

	static String airlineName(String code) {
		return AIRLINE_NAMES.getOrDefault(String.valueOf(code), code);
	}

	/** The booking classes of the cabin (Economy for an unknown or missing cabin). */
	static List<String> classes(String cabin) {
		return CABIN_CLASSES.getOrDefault(String.valueOf(cabin), CABIN_CLASSES.get("Economy"));
	}

	static int distanceKm(String from, String to) {
		double[] a = AIRPORTS.get(from);
		double[] b = AIRPORTS.get(to);
		double dLat = Math.toRadians(b[0] - a[0]);
		double dLon = Math.toRadians(b[1] - a[1]);
		double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
		return (int) Math.round(2 * 6371 * Math.asin(Math.sqrt(h)));
	}

	/** Flight time at 780 km/h plus 25 minutes, rounded to 5 minutes. */
	static LocalDateTime arrival(String from, String to, LocalDateTime departure) {
		return departure.plusMinutes(Math.round((25 + distanceKm(from, to) * 60.0 / 780) / 5) * 5);
	}

	/** Four-digit flight number of the route's n-th flight of the day ("0" and three digits). */
	static String flightNumber(String from, String to, int n) {
		return String.format("%04d", 100 + Math.floorMod((from + to).hashCode(), 290) * 3 + n);
	}

	static boolean infant(String passengerType) {
		return passengerType != null && passengerType.startsWith("IN");
	}

	static boolean child(String passengerType) {
		return passengerType != null && (passengerType.startsWith("CH") || passengerType.equals("CNN"));
	}

	/**
	 * A fare being added up: base fare and taxes per IATA tax code. Per passenger and flight the
	 * base is (350 + 0.9/km) rand times the class factor (children 75 %, infants 10 %); passengers
	 * with a seat pay the airport charge EV (95 rand), the fuel surcharge YQ (0.08/km rand) and the
	 * departure tax of the departure airport's country, coded with its ISO code (e.g. ZA from JNB,
	 * GB from LHR; 120 rand).
	 */
	static final class Price {
		long base;
		final Map<String, Long> taxes = new TreeMap<>();

		Price add(String from, String to, String bookingClass, String passengerType) {
			int km = distanceKm(from, to);
			double share = infant(passengerType) ? 0.1 : child(passengerType) ? 0.75 : 1;
			base += Math.round((350 + km * 0.9) * CLASS_FACTORS.getOrDefault(String.valueOf(bookingClass), 1.0) * share) * 100;
			if (!infant(passengerType)) {
				taxes.merge("EV", 9500L, Long::sum);
				taxes.merge("YQ", Math.round(km * 0.08) * 100, Long::sum);
				taxes.merge(COUNTRIES.getProperty(from), DEPARTURE_TAX, Long::sum);
			}
			return this;
		}

		long tax() {
			return taxes.values().stream().mapToLong(Long::longValue).sum();
		}

		long total() {
			return base + tax();
		}
	}
}
