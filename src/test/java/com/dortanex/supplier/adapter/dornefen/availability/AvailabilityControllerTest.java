package com.dortanex.supplier.adapter.dornefen.availability;

import static com.dortanex.supplier.adapter.dornefen.JobFixture.DORTANEX;
import static com.dortanex.supplier.adapter.dornefen.JobFixture.MURRAY_AND_ROBERTS;
import static com.dortanex.supplier.adapter.dornefen.JobFixture.flight;
import static com.dortanex.supplier.adapter.dornefen.JobFixture.person;
import static com.dortanex.supplier.adapter.dornefen.JobFixture.quoteRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dortanex.supplier.adapter.dornefen.JobFixture;
import com.dortanex.supplier.adapter.dornefen.proxy.WsLowFarePlusSoapProxy;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.flight.IndustrySeatClass;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.xml.ws.confabulation.handlers.logging.LogMessage;
import com.dornefen.wslowfare.WsLowFareSoap;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Supplier.provideQuote as DorneFenAdapterImpl hands it to AvailabilityController, against the
 * DorneFen stand-in: company DORTANEX quotes on the low-fare path (Galileo credential), MURRAY_AND_ROBERTS
 * on the low-fare-plus path (Amadeus credential).
 */
public class AvailabilityControllerTest {

	/** Great-circle km between JNB and CPT, and LHR and JNB, by the stand-in's airport coordinates. */
	private static final int JNB_CPT_KM = 1271, LHR_JNB_KM = 9075;
	private static final Map<String, Double> ECONOMY_CLASS_FACTORS = Map.of("Y", 1.3, "B", 1.0, "M", 0.8);

	private static final String WIKI = "http://en.wikipedia.org/wiki/";
	private static final Map<String, String> TAX_TYPES = Map.of("EV", "Airport_tax", "YQ", "Fuel_surcharge");

	private static JobFixture fixture;

	@BeforeClass
	public static void start() throws Exception {
		fixture = JobFixture.start();
	}

	@AfterClass
	public static void stop() {
		fixture.stop();
	}

	private static Person[] passengers(int adults, int children, int infants) {
		Person[] people = new Person[adults + children + infants];
		for (int i = 0; i < people.length; i++) {
			people[i] = person(i < adults ? AgeGroup.ADULT : i < adults + children ? AgeGroup.CHILD : AgeGroup.INFANT, "Mr",
					"Traveller" + i, "Test");
		}
		return people;
	}

	private static QuoteResponse quote(SupplierQuoteRequest request) throws Exception {
		return fixture.supplier.provideQuote(request).getQuoteResponse();
	}

	/**
	 * The stand-in's base fare, in rand, of one flight: per passenger (350 + 0.9/km) rand times the
	 * class factor (children 75 %, infants 10 %).
	 */
	private static long base(int km, String bookingClass, int adults, int children, int infants) {
		double full = (350 + km * 0.9) * ECONOMY_CLASS_FACTORS.get(bookingClass);
		return adults * Math.round(full) + children * Math.round(full * 0.75) + infants * Math.round(full * 0.1);
	}

	/**
	 * The stand-in's taxes, in rand, of one flight by IATA code, in code order: each seated passenger
	 * pays EV 95 rand, YQ 0.08/km rand and the departure country's tax of 120 rand, coded with the
	 * country.
	 */
	private static Map<String, Long> taxes(String departureCountry, int km, int seated) {
		return new TreeMap<>(Map.of("EV", seated * 95L, "YQ", seated * Math.round(km * 0.08), departureCountry, seated * 120L));
	}

	/**
	 * Checks that the group holds the stand-in's three flights of the day on the requested route
	 * and date, each with one quote priced for the passengers, made with the credential: a gross
	 * cost of the net base and the taxes by code, EV as airport tax, YQ as fuel surcharge and the
	 * departure country's code (that of the sale country ZA or of a visited country) as tax.
	 */
	private static void assertQuoted(QuoteResponse response, ServiceAvailabilityGroup group, String from, String to,
			String departureCountry, String date, int km, int adults, int children, int infants, String credential) {
		assertEquals(3, group.getAvailable().size());
		for (int i = 0; i < 3; i++) {
			Flight flight = (Flight) group.getAvailable().get(i);
			assertEquals(from, ((Airport) flight.getFrom()).getIataCode());
			assertEquals(to, ((Airport) flight.getTo()).getIataCode());
			assertTrue(flight.getNumber().startsWith("SA "));
			String departure = ((DateTimePoint) ((BoundedTimeFrame) flight.getTimeFrame()).getCommence()).getDateTime().toXMLFormat();
			assertEquals(date, departure.substring(0, 10));
			assertEquals(IndustrySeatClass.ECONOMY, flight.getSeat().get(0).getClazz().getIndustryClass());
			String bookingClass = flight.getSeat().get(0).getClazz().getProviderSpecificClass();

			List<Quote> quotes = response.getQuote().stream().filter(q -> q.getService().get(0).getValue() == flight).toList();
			assertEquals(1, quotes.size());
			Quote quote = quotes.get(0);
			assertEquals(bookingClass + from + to, quote.getSupplierIdentifier());
			assertEquals(credential, quote.getRateSource().getCredential());
			long base = base(km, bookingClass, adults, children, infants);
			Map<String, Long> taxes = taxes(departureCountry, km, adults + children);
			List<String> expected = new ArrayList<>(List.of(WIKI + "Net_(economics) " + base));
			taxes.forEach((code, amount) -> expected.add(WIKI + TAX_TYPES.getOrDefault(code, "Tax") + " " + amount));
			Cost gross = ((FixedCost) quote.getCostComponent().get(0)).getCost();
			assertEquals("ZAR", gross.getCurrency());
			assertEquals(WIKI + "Gross_(economics)", gross.getCostComponentType());
			long total = base + taxes.values().stream().mapToLong(Long::longValue).sum();
			assertEquals(0, BigDecimal.valueOf(total).compareTo(gross.getAmount()));
			assertEquals(expected, gross.getComponent().stream()
					.map(c -> c.getCostComponentType() + " " + c.getAmount().stripTrailingZeros().toPlainString()).toList());
		}
	}

	@Test
	public void quotesAOneWayFlightOnTheLowFarePath() throws Exception {
		Flight requested = flight("JNB", "CPT", "2027-03-01", passengers(2, 1, 1));
		QuoteResponse response = quote(quoteRequest(DORTANEX, requested));

		assertEquals(List.of(), response.getSupplierException());
		assertEquals(1, response.getAvailability().size());
		ServiceAvailabilityGroup group = response.getAvailability().get(0);
		assertSame(requested, group.getRequested());
		assertEquals(3, response.getQuote().size());
		assertQuoted(response, group, "JNB", "CPT", "ZA", "2027-03-01", JNB_CPT_KM, 2, 1, 1,
				"http://www.dortanex.com/credentials/dornefen/wsLowFare/69KS");

		Quote quote = response.getQuote().get(0);
		assertTrue(quote.getUri().startsWith("quote:a"));
		assertEquals(List.of("http://www.dornefen.com/wsTravelBuild"), quote.getBookVia());
		assertEquals(DORTANEX, quote.getRateSource().getRateOwner());
		assertEquals("Dortanex Galileo 69KS", quote.getRateSource().getName());
		assertEquals(List.of("http://www.travel-agency.example"), quote.getSettleVia());
		assertEquals(List.of("http://en.wikipedia.org/wiki/Credit_card"), quote.getSettlementMechanism());
		assertNotNull(quote.getSettleBy());
		assertTrue(quote.getExpiry().toGregorianCalendar().getTimeInMillis() > System.currentTimeMillis());
		assertEquals(List.of("http://www.flysaa.com/voyager"), quote.getSupportedLoyaltyPrograms());
		Flight quoted = (Flight) quote.getService().get(0).getValue();
		assertEquals("http://www.flysaa.com", quoted.getServiceProvider().getUri());
	}

	/**
	 * From LHR the departure tax is coded GB: it is a tax (of a visited country, the sale country
	 * being ZA) only because the airport directory's map, bound in the fixture, puts LHR in GB.
	 */
	@Test
	public void quotesAnInternationalReturnOnTheLowFarePath() throws Exception {
		QuoteResponse response = quote(quoteRequest(DORTANEX, flight("LHR", "JNB", "2027-03-01", passengers(1, 0, 0)),
				flight("JNB", "LHR", "2027-03-05", passengers(1, 0, 0))));

		assertEquals(List.of(), response.getSupplierException());
		assertEquals(6, response.getQuote().size());
		String credential = "http://www.dortanex.com/credentials/dornefen/wsLowFare/69KS";
		assertQuoted(response, response.getAvailability().get(0), "LHR", "JNB", "GB", "2027-03-01", LHR_JNB_KM, 1, 0, 0, credential);
		assertQuoted(response, response.getAvailability().get(1), "JNB", "LHR", "ZA", "2027-03-05", LHR_JNB_KM, 1, 0, 0, credential);
	}

	/** Each flight is searched once, by its own task, so each group gets its own three flights. */
	@Test
	public void quotesAReturnOnTheLowFarePlusPath() throws Exception {
		QuoteResponse response = quote(quoteRequest(MURRAY_AND_ROBERTS,
				flight("JNB", "CPT", "2027-03-01", passengers(2, 1, 0)), flight("CPT", "JNB", "2027-03-05", passengers(2, 1, 0))));

		assertEquals(List.of(), response.getSupplierException());
		assertEquals(6, response.getQuote().size());
		String credential = "http://www.murrayandroberts.co.za/credentials/dornefen/wsLowFare/JNBZA2139";
		assertQuoted(response, response.getAvailability().get(0), "JNB", "CPT", "ZA", "2027-03-01", JNB_CPT_KM, 2, 1, 0, credential);
		assertQuoted(response, response.getAvailability().get(1), "CPT", "JNB", "ZA", "2027-03-05", JNB_CPT_KM, 2, 1, 0, credential);
		assertEquals(MURRAY_AND_ROBERTS, response.getQuote().get(0).getRateSource().getRateOwner());
	}

	/**
	 * A date-only flight is asked of the supplier at noon, 12 hours either side, on both paths. The
	 * stand-in reads only the date, so the test reads the request as the proxies log it.
	 */
	@Test
	public void asksTheSupplierForADateOnlyFlightAtNoonOnBothPaths() throws Exception {
		List<String> sent = Collections.synchronizedList(new ArrayList<>());
		Handler handler = new Handler() {
			@Override
			public void publish(LogRecord record) {
				if (record.getMessage().startsWith("Outbound (uncompressed)")) {
					sent.add(record.getMessage());
				}
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
		Logger log = Logger.getLogger(LogMessage.class.getName());
		log.setLevel(Level.FINE);
		log.addHandler(handler);
		try {
			quote(quoteRequest(DORTANEX, flight("JNB", "CPT", "2027-03-01", passengers(1, 0, 0))));
			quote(quoteRequest(MURRAY_AND_ROBERTS, flight("JNB", "CPT", "2027-03-01", passengers(1, 0, 0))));
		} finally {
			log.removeHandler(handler);
			log.setLevel(null);
		}
		assertEquals(2, sent.size());
		for (String request : sent) {
			assertTrue(request, request.contains(">2027-03-01T12:00:00.000</"));
		}
	}

	/**
	 * Of two credentials, the first one's task fails outright (an Error at the low-fare port): it is
	 * a SupplierException, and the second one's quotes, on the low-fare-plus path, are still kept.
	 */
	@Test
	public void aFailedTaskKeepsTheQuotesOfTheOtherCredential() throws Exception {
		CredentialsManager bothCompanies = request -> {
			FindAllLoginCredentialsResponse found = new FindAllLoginCredentialsResponse();
			for (String company : List.of(DORTANEX, MURRAY_AND_ROBERTS)) {
				request.setCorporateInfo(company);
				found.getLoginCredentials().addAll(fixture.credentials.findAllLoginCredentials(request).getLoginCredentials());
			}
			return found;
		};
		WsLowFareSoap failing = (WsLowFareSoap) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { WsLowFareSoap.class }, (proxy, method, args) -> {
					throw new NoClassDefFoundError("com/dornefen/wslowfare/OTAAirLowFareSearchRS");
				});
		Flight requested = flight("JNB", "CPT", "2027-03-01", passengers(1, 0, 0));
		QuoteResponse response = new AvailabilityController().provideQuote(new DorneFenQuoteRequest(
				quoteRequest(MURRAY_AND_ROBERTS, requested), failing,
				new WsLowFarePlusSoapProxy(new URL(fixture.dorneFen.urls().get("supplier.wsdl.traveltalklowfareplus.url"))),
				bothCompanies, fixture.component.getExecutorService(), Map.of("JNB", "ZA", "CPT", "ZA"))).getQuoteResponse();

		assertEquals(1, response.getSupplierException().size());
		assertTrue(response.getSupplierException().get(0).getDetails().contains("NoClassDefFoundError"));
		assertEquals(3, response.getQuote().size());
		assertQuoted(response, response.getAvailability().get(0), "JNB", "CPT", "ZA", "2027-03-01", JNB_CPT_KM, 1, 0, 0,
				"http://www.murrayandroberts.co.za/credentials/dornefen/wsLowFare/JNBZA2139");
	}

	@Test(expected = InsufficientInformation.class)
	public void aRequestWithoutTravelRequirementIsInsufficient() throws Exception {
		SupplierQuoteRequest request = quoteRequest(DORTANEX);
		request.getQuoteRequest().getTravel().setRequired(null);
		quote(request);
	}

	@Test
	public void aSupplierErrorComesBackAsSupplierException() throws Exception {
		QuoteResponse response = quote(quoteRequest(DORTANEX, flight("JNB", "XXX", "2027-03-01", passengers(1, 0, 0))));

		assertEquals(List.of(), response.getQuote());
		assertEquals(List.of(), response.getAvailability().get(0).getAvailable());
		assertEquals(1, response.getSupplierException().size());
		SupplierException exception = response.getSupplierException().get(0);
		assertEquals("http://www.elleipsis.com", exception.getSupplier());
		assertEquals("No flights from JNB to XXX", exception.getDetails());
	}
}
