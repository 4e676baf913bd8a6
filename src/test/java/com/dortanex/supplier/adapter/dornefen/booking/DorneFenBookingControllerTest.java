/*
 * Books through fixture.supplier on quotes made by fixture.instruction, then checks the
 * confirmations, the invoices and the PNRs that fixture.dorneFen kept. Other tests call
 * ClientAgentMessageEnricher, ResponseBuilder and ResponseFixer directly on hand-built objects.
 * One fixture serves the whole class, so PNRs and persisted quotes pile up across tests. Each test
 * therefore looks up only the references its own results give. Every instruction carries order
 * number 4711.
 */
package com.dortanex.supplier.adapter.dornefen.booking;

import static com.dortanex.supplier.adapter.dornefen.JobFixture.DORTANEX;
import static com.dortanex.supplier.adapter.dornefen.JobFixture.MURRAY_AND_ROBERTS;
import static com.dortanex.supplier.adapter.dornefen.JobFixture.flight;
import static com.dortanex.supplier.adapter.dornefen.JobFixture.person;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dortanex.supplier.adapter.dornefen.JobFixture;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.ClientAgentMessageEnricher;
import com.dortanex.supplier.adapter.dornefen.booking.util.ResponseBuilder;
import com.dortanex.supplier.adapter.dornefen.booking.util.ResponseFixer;
import com.dortanex.transit._2008a.ParticipantConfirmation;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.booking.SettlementStatus;
import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.Gender;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dornefen.DorneFenJAXBContext;
import com.dornefen.stub.Pnr;
import com.dornefen.wstravelbuild.OTAAirBookRQ;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.OTATravelItineraryRS;
import com.dornefen.wstravelbuild.POS;
import com.dornefen.wstravelbuild.Source;
import com.dornefen.wstravelbuild.TravelerInfo;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.namespace.QName;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stream.StreamSource;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

/**
 * Supplier.book as DorneFenAdapterImpl hands it to DorneFenBookingController, against the DorneFen
 * stand-in, on quotes the quote path made and Persistence holds. DORTANEX books SameFareSamePnr
 * (Galileo 69KS, ClubTravel enrichment), MURRAY_AND_ROBERTS DifferentPnr (Amadeus JNBZA2139).
 */
public class DorneFenBookingControllerTest {

	private static JobFixture fixture;

	@BeforeClass
	public static void start() throws Exception {
		fixture = JobFixture.start();
	}

	@AfterClass
	public static void stop() {
		fixture.stop();
	}

	/**
	 * Returns a new adult on each call, with a URI. Passing the same object to several
	 * instructions puts one traveller on each of their flights.
	 */
	private static Person traveller() {
		Person person = person(AgeGroup.ADULT, "Mr", "Jan", "Van Wyk");
		person.setUri("http://www.travel-agency.example/person/jan");
		return person;
	}

	/**
	 * Each call quotes live through fixture.supplier and takes the first quote, so the
	 * instruction's price is the one later compared with the invoice.
	 */
	private static BookingInstruction instruction(String company, String from, String to, String date, Person... travellers)
			throws Exception {
		return fixture.instruction(company, "4711", from, to, date, travellers);
	}

	/**
	 * All instructions go into one SupplierBookingRequest. The result list need not have one entry
	 * per instruction, since a same-PNR company merges them.
	 */
	private static List<BookingResult> book(BookingInstruction... instructions) throws Exception {
		SupplierBookingRequest request = new SupplierBookingRequest();
		request.getBookingInstruction().addAll(List.of(instructions));
		return fixture.supplier.book(request).getBookingResult();
	}

	/**
	 * A BookingException fails with its own description as the message, so a refused booking shows
	 * why; any other non-confirmation fails with an empty message.
	 */
	private static BookingConfirmation confirmation(BookingResult result) {
		assertTrue(result instanceof BookingException ? ((BookingException) result).getDescription() : "",
				result instanceof BookingConfirmation);
		return (BookingConfirmation) result;
	}

	/**
	 * Reads the first cost component as a FixedCost, the shape in which quotes carry their gross
	 * total.
	 */
	private static BigDecimal total(Quote quote) {
		return ((FixedCost) quote.getCostComponent().get(0)).getCost().getAmount();
	}

	@Test
	public void twoInstructionsOfASamePnrCompanyAreBookedInOnePnr() throws Exception {
		Person traveller = traveller();
		BookingInstruction out = instruction(DORTANEX, "JNB", "CPT", "2027-03-01", traveller);
		BookingInstruction back = instruction(DORTANEX, "CPT", "JNB", "2027-03-05", traveller);
		List<BookingResult> results = book(out, back);

		// DORTANEX merges both instructions into one result that holds both flights and both quote
		// URIs, in instruction order.
		assertEquals(1, results.size());
		BookingConfirmation confirmation = confirmation(results.get(0));
		assertEquals(2, confirmation.getService().size());
		assertEquals(List.of(out.getQuote(), back.getQuote()), confirmation.getBookedQuote());
		// The reference must name a PNR the server really stored.
		Pnr pnr = fixture.dorneFen.pnr(confirmation.getSupplierReference());
		assertNotNull(pnr);

		Invoice invoice = confirmation.getInvoice();
		assertEquals(SettlementStatus.UNSETTLED, invoice.getSettlementStatus());
		// The invoice number is the PNR locator followed by /1.
		assertEquals(pnr.getLocator() + "/1", invoice.getSupplierInvoiceNumber());
		assertNotNull(invoice.getSettleBy());
		assertEquals("ZAR", invoice.getTotal().getCost().getCurrency());
		// The invoice total equals the sum of the two quoted totals read back from persistence.
		// compareTo ignores scale, so 100.0 and 100.00 count as equal.
		BigDecimal quoted = total(fixture.persistence.quote(out.getQuote())).add(total(fixture.persistence.quote(back.getQuote())));
		assertEquals(0, quoted.compareTo(invoice.getTotal().getCost().getAmount()));
	}

	@Test
	public void twoInstructionsOfADifferentPnrCompanyAreBookedInOnePnrEach() throws Exception {
		BookingInstruction first = instruction(MURRAY_AND_ROBERTS, "JNB", "DUR", "2027-04-01", traveller());
		// A second traveller on the same route and date, so the two instructions differ only in
		// who travels.
		Person other = person(AgeGroup.ADULT, "Ms", "Thandi", "Nkosi");
		other.setUri("http://www.travel-agency.example/person/thandi");
		BookingInstruction second = instruction(MURRAY_AND_ROBERTS, "JNB", "DUR", "2027-04-01", other);
		List<BookingResult> results = book(first, second);

		// MURRAY_AND_ROBERTS gives one result per instruction, each with its own PNR and a single
		// booked quote.
		assertEquals(2, results.size());
		String reference = confirmation(results.get(0)).getSupplierReference();
		assertNotEquals(reference, confirmation(results.get(1)).getSupplierReference());
		for (BookingResult result : results) {
			BookingConfirmation confirmation = confirmation(result);
			assertEquals(1, confirmation.getBookedQuote().size());
			assertNotNull(fixture.dorneFen.pnr(confirmation.getSupplierReference()));
			// With one PNR per result, each invoice number is that result's own reference plus /1.
			assertEquals(confirmation.getSupplierReference() + "/1", confirmation.getInvoice().getSupplierInvoiceNumber());
		}
	}

	/** The credential's PCC 69KS and the order's company select _69KS_www_dortanex_com. */
	@Test
	public void theEnrichmentActionsRemarksReachTheSupplier() throws Exception {
		// One booking is enough, since the remarks come from enrichment and not from the route.
		List<BookingResult> results = book(instruction(DORTANEX, "JNB", "PLZ", "2027-05-01", traveller()));

		Pnr pnr = fixture.dorneFen.pnr(confirmation(results.get(0)).getSupplierReference());
		List<String> remarks = pnr.getSpecialRemarks();
		// containsAll rather than equals, because the PNR may carry other special remarks; the
		// whole list is the failure message.
		assertTrue(remarks.toString(), remarks.containsAll(List.of("X*--CORD-OF-57", "X*--CORD-RE-ON4711", "X*--CORD-CU-TL010001")));
		// The general remark repeats the order number and company that the instruction helper set.
		assertTrue(pnr.getRemarks().contains("Order number 4711 (for company " + DORTANEX + ")"));
	}

	@Test
	public void aBookingTheSupplierRefusesIsABookingException() throws Exception {
		BookingInstruction instruction = instruction(DORTANEX, "JNB", "CPT", "2027-06-01", traveller());
		((Flight) instruction.getServiceInformation().get(0)).getParticipant().clear();
		List<BookingResult> results = book(instruction);

		assertEquals(1, results.size());
		assertTrue(results.get(0) instanceof BookingException);
		// The refusal text comes back prefixed with "Build: ".
		assertEquals("Build: No travellers to book", ((BookingException) results.get(0)).getDescription());
	}

	/**
	 * A kulula flight touching Lanseria needs a DOCS request. The stand-in's credentials quote only
	 * SA, so the client's flight is given the kulula provider before booking.
	 */
	@Test
	public void aTravellerWithoutDocsDetailsIsABookingException() throws Exception {
		// The traveller has no birth date, which booking requires on this route once the provider
		// is switched.
		BookingInstruction instruction = instruction(DORTANEX, "JNB", "HLA", "2027-07-01", traveller());
		ServiceProvider kulula = new ServiceProvider();
		kulula.setUri("http://www.kulula.com");
		// Copies the industry identifiers, so only the provider URI changes.
		kulula.getIndustryIdentifier().addAll(((Flight) instruction.getServiceInformation().get(0)).getServiceProvider().getIndustryIdentifier());
		((Flight) instruction.getServiceInformation().get(0)).setServiceProvider(kulula);
		List<BookingResult> results = book(instruction);

		assertEquals(1, results.size());
		// The message names the missing date of birth; the cast would fail if the booking had been
		// confirmed.
		assertEquals("The traveller is missing a date of birth (Mandatory for this airport).",
				((BookingException) results.get(0)).getDescription());
	}

	/*
	 * Enrichment as ProcessBookingInstructionTask runs it: ClientAgentMessageEnricher on the built
	 * request and the instruction. No stand-in credential selects the Muzindoda enricher, so the
	 * request carries its PCC 2EH and the order its company.
	 */

	/**
	 * The invoice remark that _2EH_www_muzindoda_com, whose one enricher serves every booking, adds
	 * to a request with traveller info, as the request goes to the supplier.
	 */
	private static String muzindodaInvoiceRemark(Person travelArranger) throws Exception {
		// Only the parts the enricher reads are filled: a POS with one Source, and an OTAAirBookRQ
		// with an empty TravelerInfo.
		Source source = new Source();
		source.setPseudoCityCode("2EH");
		OTATravelItineraryRQ rq = new OTATravelItineraryRQ();
		rq.setPOS(new POS());
		rq.getPOS().getSource().add(source);
		rq.setOTAAirBookRQ(new OTAAirBookRQ());
		rq.getOTAAirBookRQ().setTravelerInfo(new TravelerInfo());
		Order order = new Order();
		order.setCompany("http://www.muzindoda.com");
		order.setOrderNumber("4711");
		// No flights and no quotes, so only the travel arranger and the order reach the enricher.
		OptimisedBookingInstruction instruction = new OptimisedBookingInstruction(List.of(), Set.of(), travelArranger, order);
		DOMResult xml = new DOMResult();
		// Marshals to DOM under the wsTravelBuild root element, so the remark is read as it would
		// be sent.
		DorneFenJAXBContext.getContext().createMarshaller().marshal(new JAXBElement<OTATravelItineraryRQ>(new QName(
				"http://dornefen.com/wsTravelBuild", "OTA_TravelItineraryRQ"), OTATravelItineraryRQ.class,
				new ClientAgentMessageEnricher().enrich(new EnrichmentRequest(rq, instruction))), xml);
		// Takes the first Text element in any namespace, which holds the invoice remark.
		return ((Document) xml.getNode()).getElementsByTagNameNS("*", "Text").item(0).getTextContent();
	}

	@Test
	public void aBookingWithoutTravelArrangerGetsNoConsultantOfAnEarlierBooking() throws Exception {
		// The call with an arranger runs first and the call without one second. The empty field
		// after C* in the second result shows that nothing from the first call carries over.
		assertEquals("FT-A*D00009 C*JS O*4711", muzindodaInvoiceRemark(person(AgeGroup.ADULT, "Ms", "Jane", "Smith")));
		assertEquals("FT-A*D00009 C* O*4711", muzindodaInvoiceRemark(null));
	}

	// The request to the supplier: the DOCS flight list, travellers across flights.

	private static BookingInstruction onKulula(BookingInstruction instruction) {
		// Changes the instruction's first service in place and returns the same instruction, so it
		// can wrap instruction(...) inline.
		Flight flight = (Flight) instruction.getServiceInformation().get(0);
		ServiceProvider kulula = new ServiceProvider();
		kulula.setUri("http://www.kulula.com");
		kulula.getIndustryIdentifier().addAll(flight.getServiceProvider().getIndustryIdentifier());
		flight.setServiceProvider(kulula);
		return instruction;
	}

	@Test
	public void theDocsRequestNamesEachLanseriaFlightEvenWhenAnotherFlightFollows() throws Exception {
		Person traveller = traveller();
		// Gender and birth date make the DOCS details complete, so this booking succeeds where the
		// earlier one was refused.
		traveller.setGender(Gender.MALE);
		traveller.setBirthDate(DatatypeFactory.newInstance().newXMLGregorianCalendar("1980-01-01"));
		// Three instructions go into one merged PNR: two re-provided HLA flights, then a plain JNB
		// to CPT flight. The PNR's build request is read back.
		List<BookingResult> results = book(onKulula(instruction(DORTANEX, "JNB", "HLA", "2027-08-01", traveller)),
				onKulula(instruction(DORTANEX, "HLA", "JNB", "2027-08-03", traveller)), instruction(DORTANEX, "JNB", "CPT", "2027-08-05", traveller));

		String request = fixture.dorneFen.pnr(confirmation(results.get(0)).getSupplierReference()).getBuildRequest();
		// The DOCS SSR must list flight references 1 and 2, the two re-provided flights, without
		// stopping at the first or taking in the third.
		assertTrue(request, request.contains("FlightRefNumberRPHList=\"1 2\" SSRCode=\"DOCS\""));
	}

	@Test
	public void aLaterFlightWithFewerTravellersIsBooked() throws Exception {
		// The outbound flight carries two travellers, and the return only one of them.
		Person other = person(AgeGroup.ADULT, "Ms", "Thandi", "Nkosi");
		other.setUri("http://www.travel-agency.example/person/thandi");
		Person traveller = traveller();
		List<BookingResult> results = book(instruction(DORTANEX, "JNB", "DUR", "2027-09-01", traveller, other),
				instruction(DORTANEX, "DUR", "JNB", "2027-09-04", traveller));

		// The booking succeeds even though the second flight has fewer travellers than the first.
		assertNotNull(fixture.dorneFen.pnr(confirmation(results.get(0)).getSupplierReference()));
	}

	// The supplier's answer as ResponseBuilder reads it for the booking task: fares, time limit, taxes.

	private static final String FARE = "<AirFareInfo><ItinTotalFare><BaseFare Amount='100000' DecimalPlaces='2'/>"
			+ "<TotalFare Amount='112000' DecimalPlaces='2'/><Taxes><Tax Code='%1$s' TaxCode='%1$s' Amount='12000' DecimalPlaces='2'/>"
			+ "</Taxes></ItinTotalFare></AirFareInfo>";

	/** The results of a successful travel build answer with the itinerary info, for an instruction without quotes. */
	private static List<BookingResult> buildResults(String itineraryInfo) throws Exception {
		// A minimal successful answer with locator ABC123; each test varies only the ItineraryInfo
		// body.
		String xml = "<OTA_TravelItineraryRS xmlns='http://dornefen.com/wsTravelBuild'><Success/><TravelItinerary>"
				+ "<ItineraryRef ID='ABC123'/><ItineraryInfo>" + itineraryInfo + "</ItineraryInfo></TravelItinerary></OTA_TravelItineraryRS>";
		OTATravelItineraryRS response = DorneFenJAXBContext.getContext().createUnmarshaller()
				.unmarshal(new StreamSource(new StringReader(xml)), OTATravelItineraryRS.class).getValue();
		// No flights, no quotes and an empty Order, so ResponseBuilder works from the answer
		// alone.
		OptimisedBookingInstruction instruction = new OptimisedBookingInstruction(List.of(), null, null, new Order());
		return new ResponseBuilder().buildBookingResponse(new ResponseBuilder.Context(response, instruction, Map.of())).getBookingResult();
	}

	private static List<BookingResult> buildResults(String fare, String ticketing) throws Exception {
		// Wraps the fare in one ItemPricing with RPH 1 and puts the ticketing element after
		// ReservationItems.
		return buildResults("<ReservationItems><ItemPricing RPH='1' ItemRPHList='1'>" + fare + "</ItemPricing></ReservationItems>" + ticketing);
	}

	@Test
	public void aPricingWithoutFareInfoIsAConfirmationWithoutInvoice() throws Exception {
		// The fare is empty, so pricing exists but carries no AirFareInfo.
		List<BookingResult> results = buildResults("", "<Ticketing TicketTimeLimit='2027-03-02T05:00:00'/>");

		// A confirmation still results, with the locator as its reference, but it has no invoice.
		assertNull(confirmation(results.get(0)).getInvoice());
		assertEquals("ABC123", results.get(0).getSupplierReference());
	}

	@Test
	public void anAnswerWithoutFaresIsABookingExceptionWithItsOwnUri() throws Exception {
		// ReservationItems with no ItemPricing at all; unlike the empty fare above, this becomes
		// an error.
		BookingResult result = buildResults("<ReservationItems/>").get(0);

		assertTrue(result instanceof BookingException);
		// The exception gets a URI of its own, but no supplier reference.
		assertTrue(result.getUri(), result.getUri().startsWith("http://www.travel-agency.example/booking/exception/"));
		assertNull(result.getSupplierReference());
	}

	@Test
	public void anInvoiceWithAnUnsupportedTaxCodeKeepsItsTotal() throws Exception {
		// FARE with tax code YQF. Amounts 100000 and 112000 at 2 decimal places become 1000.00 and
		// 1120.00.
		Invoice invoice = confirmation(buildResults(String.format(FARE, "YQF"), "<Ticketing TicketTimeLimit='2027-03-02T05:00:00'/>").get(0)).getInvoice();

		// The total keeps the supplier's TotalFare even though the tax code is unsupported, and
		// the first component is the base fare.
		assertEquals(new BigDecimal("1120.00"), invoice.getTotal().getCost().getAmount());
		assertEquals(new BigDecimal("1000.00"), invoice.getTotal().getCost().getComponent().get(0).getAmount());
	}

	@Test
	public void ticketingWithoutTimeLimitGivesNoSettleByDate() throws Exception {
		// A ZA tax and a Ticketing element without TicketTimeLimit.
		Invoice invoice = confirmation(buildResults(String.format(FARE, "ZA"), "<Ticketing/>").get(0)).getInvoice();

		// A missing time limit gives a null settle-by date rather than an error.
		assertNull(invoice.getSettleBy());
	}

	// ResponseFixer on confirmations sharing ticket numbers.

	private static BookingConfirmation ticketed(String... numbers) {
		// Each number becomes one participant confirmation on a single flight; no numbers gives a
		// flight with none.
		Flight flight = new Flight();
		for (String number : numbers) {
			ParticipantConfirmation ticket = new ParticipantConfirmation();
			ticket.setConfirmationNumber(number);
			flight.getParticipantConfirmation().add(ticket);
		}
		BookingConfirmation confirmation = new BookingConfirmation();
		confirmation.getService().add(flight);
		return confirmation;
	}

	/**
	 * Building the BigDecimal from a string keeps its scale, for example 100.00.
	 */
	private static FixedCost zar(String amount) {
		Cost cost = new Cost();
		cost.setCurrency("ZAR");
		cost.setAmount(new BigDecimal(amount));
		FixedCost fixed = new FixedCost();
		fixed.setCost(cost);
		return fixed;
	}

	@Test
	public void confirmationsWithDifferentOrNoTicketNumbersAreNoDuplicates() {
		// Joined, 12,3 and 1,23 would both read 123, and two confirmations have no numbers at all.
		// None of them counts as a duplicate.
		List<BookingResult> confirmations = List.of(ticketed("12", "3"), ticketed("1", "23"), ticketed(), ticketed());

		// List equality demands the same elements in the same order; no instruction is needed when
		// nothing is a duplicate.
		assertEquals(confirmations, ResponseFixer.fixResponses(confirmations, List.of()));
	}

	@Test
	public void aDuplicateWithoutAGatheredQuoteBecomesAnError() {
		// The gathered quote is quote:1 at 100.00, the same total that both invoices carry.
		Quote quote = new Quote();
		quote.setUri("quote:1");
		quote.getCostComponent().add(zar("100.00"));
		BookingConfirmation matching = ticketed("T1");
		BookingConfirmation other = ticketed("T1");
		for (BookingConfirmation confirmation : List.of(matching, other)) {
			confirmation.setInvoice(new Invoice());
			confirmation.getInvoice().setTotal(zar("100.00"));
		}
		// Only matching booked the gathered quote; other names quote:2, which no instruction
		// holds.
		matching.getBookedQuote().add("quote:1");
		other.getBookedQuote().add("quote:2");
		// The quote is wrapped with no mapped services; only its URI and cost are set.
		OptimisedBookingInstruction instruction = new OptimisedBookingInstruction(List.of(), Set.of(new MappedQuote(List.of(), quote)), null, null);
		List<BookingResult> results = ResponseFixer.fixResponses(List.of(matching, other), List.of(instruction));

		// Both confirmations share ticket T1. The one whose booked quote was gathered stays as it
		// is, and the other is replaced by a BookingException in the same position.
		assertEquals(2, results.size());
		assertEquals(matching, results.get(0));
		assertTrue(results.get(1) instanceof BookingException);
	}
}
