/*
 * Books journeys through the fixture's supplier, takes each booking's invoice and pays it by card,
 * then checks the receipt or PaymentException given for each instruction and the tickets and
 * fulfilment text left on the PNR. Which company a booking is made for decides between two paths:
 * one where the card is written into the PNR before ticketing, and one where it is not. Besides
 * the supplier's own pay, a second pay builds a DorneFenPaymentController by hand with the
 * fixture's persistence and booking credentials and a given ticketing port, so a test can make
 * ticketing answer or fail as it needs. One fixture is shared by all tests, and each booking uses
 * a date of its own.
 */
package com.dortanex.supplier.adapter.dornefen.payment;

import static com.dortanex.supplier.adapter.dornefen.JobFixture.DORTANEX;
import static com.dortanex.supplier.adapter.dornefen.JobFixture.MURRAY_AND_ROBERTS;
import static com.dortanex.supplier.adapter.dornefen.JobFixture.person;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dortanex.supplier.adapter.dornefen.JobFixture;
import com.dortanex.transit._2008a.ParticipantConfirmation;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.booking.SettlementStatus;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.payment.PaymentMechanism;
import com.dortanex.transit._2008a.settlement.PaymentException;
import com.dortanex.transit._2008a.settlement.PaymentGroup;
import com.dortanex.transit._2008a.settlement.PaymentInstruction;
import com.dortanex.transit._2008a.settlement.PaymentResult;
import com.dortanex.transit._2008a.settlement.Receipt;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentRequest;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.uri.utilities.ReceiptNumberGenerator;
import com.dornefen.stub.Pnr;
import com.dornefen.wsissueticket.TTIssueTicketRS;
import com.dornefen.wsissueticket.TicketingControl;
import com.dornefen.wsissueticket.TicketingControlType;
import com.dornefen.wsissueticket.WsIssueTicketSoap;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Supplier.pay as DorneFenAdapterImpl hands it to DorneFenPaymentController, against the DorneFen
 * stand-in, on invoices the booking path made and the platform kept. DORTANEX books through the
 * Galileo credential 69KS (ticketed without a PNR update), MURRAY_AND_ROBERTS through Amadeus
 * JNBZA2139 (the card goes into the PNR by update, then the ticket is issued).
 */
public class DorneFenPaymentControllerTest {

	/**
	 * Shared by every test; started once in start and stopped once in stop.
	 */
	private static JobFixture fixture;

	@BeforeClass
	public static void start() throws Exception {
		fixture = JobFixture.start();
	}

	@AfterClass
	public static void stop() {
		fixture.stop();
	}

	/** Quotes and books JNB-CPT on the date for one traveller; the booking's invoice. */
	private static Invoice book(String company, String date) throws Exception {
		Person traveller = person(AgeGroup.ADULT, "Mr", "Jan", "Botha");
		BookingInstruction instruction = fixture.instruction(company, "ORD-4713", "JNB", "CPT", date, traveller);
		SupplierBookingRequest request = new SupplierBookingRequest();
		request.getBookingInstruction().add(instruction);
		// Casting the first result turns a failed booking into a ClassCastException here; tests
		// then change fields on the returned invoice before paying it.
		return ((BookingConfirmation) fixture.supplier.book(request).getBookingResult().get(0)).getInvoice();
	}

	private static Card card() throws Exception {
		DatePoint expiry = new DatePoint();
		// The expiry is given as a full date; the PNR-update test expects it written as month and
		// two-digit year, so 2029-03-31 becomes 0329.
		expiry.setDate(DatatypeFactory.newInstance().newXMLGregorianCalendar("2029-03-31"));
		BoundedTimeFrame validity = new BoundedTimeFrame();
		validity.setComplete(expiry);
		Card card = new Card();
		card.setIssuer("VISA");
		card.setNumber("4111111111111111");
		card.setCardHolderName("J BOTHA");
		// This is the field the incomplete-card case clears to null.
		card.setSeriesCode("737");
		card.setValidityPeriod(validity);
		return card;
	}

	/** A group paying the invoice's total with the mechanism. */
	private static PaymentGroup group(PaymentMechanism mechanism, Invoice invoice) {
		PaymentInstruction instruction = new PaymentInstruction();
		instruction.setInvoice(invoice.getUri());
		// Each instruction pays exactly the invoice total, so a receipt's amount can be compared
		// with that total.
		instruction.setAmount(invoice.getTotal().getCost());
		PaymentGroup group = new PaymentGroup();
		group.setPaymentMechanism(mechanism);
		group.getPaymentInstruction().add(instruction);
		return group;
	}

	private static List<PaymentResult> pay(PaymentGroup... groups) {
		SupplierPaymentRequest request = new SupplierPaymentRequest();
		// Groups are added in the order given; the tests read results by index, one per
		// instruction, in that order.
		request.getPaymentGroup().addAll(List.of(groups));
		return fixture.supplier.pay(request).getPaymentResults();
	}

	/** Pays the group through a controller wired as DorneFenAdapterImpl.pay wires it, ticketing at the port. */
	private static List<PaymentResult> pay(WsIssueTicketSoap issueTicket, PaymentGroup group) {
		DorneFenPaymentController controller = new DorneFenPaymentController();
		// Uses the fixture's own credentials and persistence, so this controller can find invoices
		// that the fixture's supplier booked; only the ticketing port differs.
		controller.setBookingCredentialManager(fixture.bookingCredentials);
		controller.setPersistence(fixture.persistence);
		controller.setDorneFenIssueTicket(issueTicket);
		SupplierPaymentRequest request = new SupplierPaymentRequest();
		request.getPaymentGroup().add(group);
		return controller.pay(request).getPaymentResults();
	}

	private static Pnr pnr(Invoice invoice) {
		// Takes the part of the supplier invoice number before its first slash (the whole number
		// if there is none) as the PNR reference; for example, "R/7" gives "R".
		return fixture.dorneFen.pnr(invoice.getSupplierInvoiceNumber().split("/")[0]);
	}

	/** One receipt for the invoice, confirming the tickets the supplier issued for its PNR. */
	private static void assertReceipt(Invoice invoice, List<PaymentResult> results) {
		assertEquals(1, results.size());
		// When the result is not a receipt, the assertion message shows the exception's
		// description, so a failed payment reports why.
		assertTrue(results.get(0) instanceof PaymentException ? ((PaymentException) results.get(0)).getDescription() : "",
				results.get(0) instanceof Receipt);
		Receipt receipt = (Receipt) results.get(0);
		assertEquals(invoice.getUri(), receipt.getInvoice());
		// The receipt number must match the one generated from the invoice URI.
		assertEquals(ReceiptNumberGenerator.generateReceiptNumber(invoice.getUri()), receipt.getReceiptNumber());
		assertEquals(invoice.getTotal().getCost(), receipt.getAmount());
		List<String> tickets = new ArrayList<>();
		for (Service service : receipt.getConfirmedService()) {
			for (ParticipantConfirmation confirmation : service.getParticipantConfirmation()) {
				tickets.add(confirmation.getConfirmationNumber());
				// The participant's first-name field is expected to hold surname and given name
				// together, in upper case and separated by a slash.
				assertEquals("BOTHA/JAN", ((Person) confirmation.getParticipant()).getName().getFirstName());
			}
		}
		assertEquals(1, tickets.size());
		// One traveller gives one ticket, and its number must equal the ticket list stored on the
		// PNR.
		assertEquals(pnr(invoice).getTicketNumbers(), tickets);
	}

	@Test
	public void aGalileoBookingIsTicketedWithoutAPnrUpdate() throws Exception {
		Invoice invoice = book(DORTANEX, "2027-08-01");
		assertReceipt(invoice, pay(group(card(), invoice)));
		// On this path no fulfilment text is written into the PNR.
		assertNull(pnr(invoice).getFulfillment());
	}

	@Test
	public void anotherBookingGetsTheCardInThePnrBeforeTicketing() throws Exception {
		Invoice invoice = book(MURRAY_AND_ROBERTS, "2027-08-02");
		assertReceipt(invoice, pay(group(card(), invoice)));
		String fulfillment = pnr(invoice).getFulfillment();
		// Issuer VISA must appear as card code VI, alongside the number, the expiry and the holder
		// name; on failure the message prints the whole fulfilment text.
		assertTrue(fulfillment, fulfillment.contains("CardCode=\"VI\"") && fulfillment.contains("CardNumber=\"4111111111111111\"")
				&& fulfillment.contains("ExpireDate=\"0329\"") && fulfillment.contains("J BOTHA"));
	}

	/**
	 * A card without a series code, a payment that is not by card, an invoice already settled and
	 * one past its settle-by time: each is a PaymentException for its invoice, and nothing is
	 * ticketed.
	 */
	@Test
	public void paymentsThatCannotBeMadeArePaymentExceptions() throws Exception {
		Invoice settled = book(DORTANEX, "2027-08-03");
		// The first three groups below all pay this invoice, which is already marked settled.
		settled.setSettlementStatus(SettlementStatus.SETTLED);
		Invoice expired = book(DORTANEX, "2027-08-04");
		GregorianCalendar yesterday = new GregorianCalendar();
		yesterday.add(GregorianCalendar.DAY_OF_MONTH, -1);
		// A settle-by time one day in the past makes the invoice overdue when it is paid.
		expired.setSettleBy(DatatypeFactory.newInstance().newXMLGregorianCalendar(yesterday));
		Card incomplete = card();
		incomplete.setSeriesCode(null);

		// Four groups of one instruction each: a card with no series code, a mechanism that is not
		// a card, a full card on the settled invoice, and a full card on the overdue invoice.
		List<PaymentResult> results = pay(group(incomplete, settled), group(new PaymentMechanism() {
		}, settled), group(card(), settled), group(card(), expired));

		List<String> descriptions = List.of("Insufficient card information",
				"Unsupported payment type (GDS only accepts credit cards)", "Invoice has already been paid",
				"Invoice " + expired.getUri() + " can no longer be paid, as it was due by: " + expired.getSettleBy());
		assertEquals(descriptions.size(), results.size());
		for (int i = 0; i < results.size(); i++) {
			PaymentException exception = (PaymentException) results.get(i);
			assertEquals(descriptions.get(i), exception.getDescription());
			// The first three results belong to the settled invoice, the fourth to the overdue
			// one.
			assertEquals(i < 3 ? settled.getUri() : expired.getUri(), exception.getInvoice());
		}
		// Neither PNR holds ticket numbers, so none of the four payments reached ticketing.
		assertEquals(List.of(), pnr(settled).getTicketNumbers());
		assertEquals(List.of(), pnr(expired).getTicketNumbers());
	}

	/** Ticketing that succeeds without ticket numbers for two invoices gives a receipt for each. */
	@Test
	public void ticketsIssuedWithoutNumbersAreNotDuplicates() throws Exception {
		Invoice first = book(DORTANEX, "2027-08-05");
		Invoice second = book(DORTANEX, "2027-08-06");
		PaymentGroup group = group(card(), first);
		// Both instructions go into one group, so one card pays both invoices.
		group.getPaymentInstruction().addAll(group(card(), second).getPaymentInstruction());
		// This port reports success with an OK ticketing control but no ticket numbers, so both
		// invoices come back with identical, empty ticket lists.
		List<PaymentResult> results = pay(request -> {
			TTIssueTicketRS rs = new TTIssueTicketRS();
			rs.setSuccess("");
			rs.setTicketingControl(new TicketingControl());
			rs.getTicketingControl().setType(TicketingControlType.OK);
			return rs;
		}, group);

		assertEquals(2, results.size());
		assertEquals(first.getUri(), ((Receipt) results.get(0)).getInvoice());
		assertEquals(second.getUri(), ((Receipt) results.get(1)).getInvoice());
	}

	/** A task that fails outright (an Error at the ticketing port) is a PaymentException for its invoice. */
	@Test
	public void aFailedTaskIsAPaymentExceptionForItsInvoice() throws Exception {
		Invoice invoice = book(DORTANEX, "2027-08-07");
		List<PaymentResult> results = pay(request -> {
			// The port throws an Error, not an Exception; the expected description is that Error's
			// class name and message.
			throw new NoClassDefFoundError("com/dornefen/wsissueticket/TTIssueTicketRS");
		}, group(card(), invoice));

		assertEquals(1, results.size());
		PaymentException exception = (PaymentException) results.get(0);
		assertEquals(invoice.getUri(), exception.getInvoice());
		// The exception carries the invoice total as its amount, as a receipt would.
		assertEquals(invoice.getTotal().getCost(), exception.getAmount());
		assertEquals("java.lang.NoClassDefFoundError: com/dornefen/wsissueticket/TTIssueTicketRS", exception.getDescription());
	}
}
