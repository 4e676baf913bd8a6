package com.dortanex.supplier.adapter.dornefen.booking;

import static com.dortanex.supplier.adapter.dornefen.JobFixture.DORTANEX;
import static com.dortanex.supplier.adapter.dornefen.JobFixture.MURRAY_AND_ROBERTS;
import static com.dortanex.supplier.adapter.dornefen.JobFixture.flight;
import static com.dortanex.supplier.adapter.dornefen.JobFixture.person;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dortanex.supplier.adapter.dornefen.JobFixture;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.ClientAgentMessageEnricher;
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
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dornefen.DorneFenJAXBContext;
import com.dornefen.stub.Pnr;
import com.dornefen.wstravelbuild.OTAAirBookRQ;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.POS;
import com.dornefen.wstravelbuild.Source;
import com.dornefen.wstravelbuild.TravelerInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.dom.DOMResult;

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

	private static Person traveller() {
		Person person = person(AgeGroup.ADULT, "Mr", "Jan", "Van Wyk");
		person.setUri("http://www.travel-agency.example/person/jan");
		return person;
	}

	private static BookingInstruction instruction(String company, String from, String to, String date, Person... travellers)
			throws Exception {
		return fixture.instruction(company, "4711", from, to, date, travellers);
	}

	private static List<BookingResult> book(BookingInstruction... instructions) throws Exception {
		SupplierBookingRequest request = new SupplierBookingRequest();
		request.getBookingInstruction().addAll(List.of(instructions));
		return fixture.supplier.book(request).getBookingResult();
	}

	private static BookingConfirmation confirmation(BookingResult result) {
		assertTrue(result instanceof BookingException ? ((BookingException) result).getDescription() : "",
				result instanceof BookingConfirmation);
		return (BookingConfirmation) result;
	}

	private static BigDecimal total(Quote quote) {
		return ((FixedCost) quote.getCostComponent().get(0)).getCost().getAmount();
	}

	@Test
	public void twoInstructionsOfASamePnrCompanyAreBookedInOnePnr() throws Exception {
		Person traveller = traveller();
		BookingInstruction out = instruction(DORTANEX, "JNB", "CPT", "2027-03-01", traveller);
		BookingInstruction back = instruction(DORTANEX, "CPT", "JNB", "2027-03-05", traveller);
		List<BookingResult> results = book(out, back);

		assertEquals(1, results.size());
		BookingConfirmation confirmation = confirmation(results.get(0));
		assertEquals(2, confirmation.getService().size());
		assertEquals(List.of(out.getQuote(), back.getQuote()), confirmation.getBookedQuote());
		Pnr pnr = fixture.dorneFen.pnr(confirmation.getSupplierReference());
		assertNotNull(pnr);

		Invoice invoice = confirmation.getInvoice();
		assertEquals(SettlementStatus.UNSETTLED, invoice.getSettlementStatus());
		assertEquals(pnr.getLocator() + "/1", invoice.getSupplierInvoiceNumber());
		assertNotNull(invoice.getSettleBy());
		assertEquals("ZAR", invoice.getTotal().getCost().getCurrency());
		BigDecimal quoted = total(fixture.persistence.quote(out.getQuote())).add(total(fixture.persistence.quote(back.getQuote())));
		assertEquals(0, quoted.compareTo(invoice.getTotal().getCost().getAmount()));
	}

	@Test
	public void twoInstructionsOfADifferentPnrCompanyAreBookedInOnePnrEach() throws Exception {
		BookingInstruction first = instruction(MURRAY_AND_ROBERTS, "JNB", "DUR", "2027-04-01", traveller());
		Person other = person(AgeGroup.ADULT, "Ms", "Thandi", "Nkosi");
		other.setUri("http://www.travel-agency.example/person/thandi");
		BookingInstruction second = instruction(MURRAY_AND_ROBERTS, "JNB", "DUR", "2027-04-01", other);
		List<BookingResult> results = book(first, second);

		assertEquals(2, results.size());
		String reference = confirmation(results.get(0)).getSupplierReference();
		assertNotEquals(reference, confirmation(results.get(1)).getSupplierReference());
		for (BookingResult result : results) {
			BookingConfirmation confirmation = confirmation(result);
			assertEquals(1, confirmation.getBookedQuote().size());
			assertNotNull(fixture.dorneFen.pnr(confirmation.getSupplierReference()));
			assertEquals(confirmation.getSupplierReference() + "/1", confirmation.getInvoice().getSupplierInvoiceNumber());
		}
	}

	/** The credential's PCC 69KS and the order's company select _69KS_www_dortanex_com. */
	@Test
	public void theEnrichmentActionsRemarksReachTheSupplier() throws Exception {
		List<BookingResult> results = book(instruction(DORTANEX, "JNB", "PLZ", "2027-05-01", traveller()));

		Pnr pnr = fixture.dorneFen.pnr(confirmation(results.get(0)).getSupplierReference());
		List<String> remarks = pnr.getSpecialRemarks();
		assertTrue(remarks.toString(), remarks.containsAll(List.of("X*--CORD-OF-57", "X*--CORD-RE-ON4711", "X*--CORD-CU-TL010001")));
		assertTrue(pnr.getRemarks().contains("Order number 4711 (for company " + DORTANEX + ")"));
	}

	@Test
	public void aBookingTheSupplierRefusesIsABookingException() throws Exception {
		BookingInstruction instruction = instruction(DORTANEX, "JNB", "CPT", "2027-06-01", traveller());
		((Flight) instruction.getServiceInformation().get(0)).getParticipant().clear();
		List<BookingResult> results = book(instruction);

		assertEquals(1, results.size());
		assertTrue(results.get(0) instanceof BookingException);
		assertEquals("Build: No travellers to book", ((BookingException) results.get(0)).getDescription());
	}

	/**
	 * A kulula flight touching Lanseria needs a DOCS request. The stand-in's credentials quote only
	 * SA, so the client's flight is given the kulula provider before booking.
	 */
	@Test
	public void aTravellerWithoutDocsDetailsIsABookingException() throws Exception {
		BookingInstruction instruction = instruction(DORTANEX, "JNB", "HLA", "2027-07-01", traveller());
		ServiceProvider kulula = new ServiceProvider();
		kulula.setUri("http://www.kulula.com");
		kulula.getIndustryIdentifier().addAll(((Flight) instruction.getServiceInformation().get(0)).getServiceProvider().getIndustryIdentifier());
		((Flight) instruction.getServiceInformation().get(0)).setServiceProvider(kulula);
		List<BookingResult> results = book(instruction);

		assertEquals(1, results.size());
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
		OptimisedBookingInstruction instruction = new OptimisedBookingInstruction(List.of(), Set.of(), travelArranger, order);
		DOMResult xml = new DOMResult();
		DorneFenJAXBContext.getContext().createMarshaller().marshal(new JAXBElement<OTATravelItineraryRQ>(new QName(
				"http://dornefen.com/wsTravelBuild", "OTA_TravelItineraryRQ"), OTATravelItineraryRQ.class,
				new ClientAgentMessageEnricher().enrich(new EnrichmentRequest(rq, instruction))), xml);
		return ((Document) xml.getNode()).getElementsByTagNameNS("*", "Text").item(0).getTextContent();
	}

	@Test
	public void aBookingWithoutTravelArrangerGetsNoConsultantOfAnEarlierBooking() throws Exception {
		assertEquals("FT-A*D00009 C*JS O*4711", muzindodaInvoiceRemark(person(AgeGroup.ADULT, "Ms", "Jane", "Smith")));
		assertEquals("FT-A*D00009 C* O*4711", muzindodaInvoiceRemark(null));
	}
}
