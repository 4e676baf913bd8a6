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
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Supplier.provideQuote as DorneFenAdapterImpl hands it to AvailabilityController, against the
 * DorneFen stand-in: company DORTANEX quotes on the low-fare path (Galileo credential), MURRAY_AND_ROBERTS
 * on the low-fare-plus path (Amadeus credential).
 */
public class AvailabilityControllerTest {

	/** Great-circle km between JNB and CPT by the stand-in's airport coordinates. */
	private static final int JNB_CPT_KM = 1271;
	private static final Map<String, Double> ECONOMY_CLASS_FACTORS = Map.of("Y", 1.3, "B", 1.0, "M", 0.8);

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
	 * The stand-in's fare, in rand, of one flight: per passenger a base of (350 + 0.9/km) rand times
	 * the class factor (children 75 %, infants 10 %); seated passengers pay EV 95 rand and YQ
	 * 0.08/km rand. Gives {base, tax}.
	 */
	private static long[] fare(int km, String bookingClass, int adults, int children, int infants) {
		double full = (350 + km * 0.9) * ECONOMY_CLASS_FACTORS.get(bookingClass);
		long base = adults * Math.round(full) + children * Math.round(full * 0.75) + infants * Math.round(full * 0.1);
		return new long[] { base, (adults + children) * (95 + Math.round(km * 0.08)) };
	}

	/**
	 * Checks that the group holds the stand-in's three flights of the day on the requested route
	 * and date, each with one quote priced for the passengers, made with the credential.
	 */
	private static void assertQuoted(QuoteResponse response, ServiceAvailabilityGroup group, String from, String to,
			String date, int km, int adults, int children, int infants, String credential) {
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
			long[] fare = fare(km, bookingClass, adults, children, infants);
			Cost gross = ((FixedCost) quote.getCostComponent().get(0)).getCost();
			assertEquals("ZAR", gross.getCurrency());
			assertEquals(0, BigDecimal.valueOf(fare[0] + fare[1]).compareTo(gross.getAmount()));
			assertEquals(0, BigDecimal.valueOf(fare[0]).compareTo(gross.getComponent().get(0).getAmount()));
			assertEquals(0, BigDecimal.valueOf(fare[1]).compareTo(gross.getComponent().get(1).getAmount()));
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
		assertQuoted(response, group, "JNB", "CPT", "2027-03-01", JNB_CPT_KM, 2, 1, 1,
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
		assertEquals("http://en.wikipedia.org/wiki/Airport_tax",
				((FixedCost) quote.getCostComponent().get(0)).getCost().getComponent().get(1).getCostComponentType());
	}

	@Test
	public void quotesAReturnOnTheLowFarePath() throws Exception {
		QuoteResponse response = quote(quoteRequest(DORTANEX, flight("JNB", "CPT", "2027-03-01", passengers(1, 0, 0)),
				flight("CPT", "JNB", "2027-03-05", passengers(1, 0, 0))));

		assertEquals(List.of(), response.getSupplierException());
		assertEquals(6, response.getQuote().size());
		String credential = "http://www.dortanex.com/credentials/dornefen/wsLowFare/69KS";
		assertQuoted(response, response.getAvailability().get(0), "JNB", "CPT", "2027-03-01", JNB_CPT_KM, 1, 0, 0, credential);
		assertQuoted(response, response.getAvailability().get(1), "CPT", "JNB", "2027-03-05", JNB_CPT_KM, 1, 0, 0, credential);
	}

	/** Each flight is searched once, by its own task, so each group gets its own three flights. */
	@Test
	public void quotesAReturnOnTheLowFarePlusPath() throws Exception {
		QuoteResponse response = quote(quoteRequest(MURRAY_AND_ROBERTS,
				flight("JNB", "CPT", "2027-03-01", passengers(2, 1, 0)), flight("CPT", "JNB", "2027-03-05", passengers(2, 1, 0))));

		assertEquals(List.of(), response.getSupplierException());
		assertEquals(6, response.getQuote().size());
		String credential = "http://www.murrayandroberts.co.za/credentials/dornefen/wsLowFare/JNBZA2139";
		assertQuoted(response, response.getAvailability().get(0), "JNB", "CPT", "2027-03-01", JNB_CPT_KM, 2, 1, 0, credential);
		assertQuoted(response, response.getAvailability().get(1), "CPT", "JNB", "2027-03-05", JNB_CPT_KM, 2, 1, 0, credential);
		assertEquals(MURRAY_AND_ROBERTS, response.getQuote().get(0).getRateSource().getRateOwner());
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
