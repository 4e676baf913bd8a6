/*
 * Books journeys through the fixture's supplier, then cancels them by booking URI through the same
 * supplier and checks both the result for each instruction and the PNR state kept by the fixture's
 * DorneFen service. One fixture is started for the class and shared by every test, and each test
 * books on a date of its own. The tests read results by position, matching instruction order. A
 * CancellationConfirmation carries back the booking URI and its supplier reference, and a
 * CancellationException carries the URI and a description.
 */
package com.dortanex.supplier.adapter.dornefen.cancellation;

import static com.dortanex.supplier.adapter.dornefen.JobFixture.MURRAY_AND_ROBERTS;
import static com.dortanex.supplier.adapter.dornefen.JobFixture.person;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dortanex.supplier.adapter.dornefen.JobFixture;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Supplier.cancel as DorneFenAdapterImpl hands it to DorneFenCancellationController, against the
 * DorneFen stand-in, on bookings the booking path made (MURRAY_AND_ROBERTS books one PNR per
 * instruction) and the platform kept.
 */
public class DorneFenCancellationControllerTest {

	/**
	 * Shared by every test in the class: set in start before the first test and stopped in stop
	 * after the last.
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

	/** Quotes and books JNB-DUR on the date once per traveller surname: one confirmation each. */
	private static List<BookingConfirmation> book(String date, String... surnames) throws Exception {
		SupplierBookingRequest request = new SupplierBookingRequest();
		// Each surname becomes one instruction in a single request, so the supplier books them
		// together and returns one result per instruction.
		for (String surname : surnames) {
			Person traveller = person(AgeGroup.ADULT, "Mr", "Jan", surname);
			BookingInstruction instruction = fixture.instruction(MURRAY_AND_ROBERTS, "4712", "JNB", "DUR", date, traveller);
			request.getBookingInstruction().add(instruction);
		}
		List<BookingConfirmation> confirmations = new ArrayList<>();
		// The cast throws ClassCastException if any result is not a confirmation, so a failed
		// booking fails the test here rather than later at the cancel step.
		for (BookingResult result : fixture.supplier.book(request).getBookingResult()) {
			confirmations.add((BookingConfirmation) result);
		}
		return confirmations;
	}

	/**
	 * Each instruction carries only the booking's URI, so the supplier has to find the booking
	 * from that URI alone; a confirmation built locally and never booked still reaches it.
	 */
	private static List<CancellationResult> cancel(List<BookingConfirmation> bookings) {
		SupplierCancellationRequest request = new SupplierCancellationRequest();
		for (BookingConfirmation booking : bookings) {
			CancellationInstruction instruction = new CancellationInstruction();
			instruction.setBooking(booking.getUri());
			request.getCancellationInstruction().add(instruction);
		}
		return fixture.supplier.cancel(request).getResult();
	}

	@Test
	public void eachCancelledBookingGetsAConfirmationAndItsPnrIsCancelled() throws Exception {
		List<BookingConfirmation> bookings = book("2027-08-01", "Van Wyk", "Nkosi");
		List<CancellationResult> results = cancel(bookings);

		// Two surnames were booked, so exactly one result per instruction is expected.
		assertEquals(2, results.size());
		for (int i = 0; i < 2; i++) {
			CancellationConfirmation confirmation = (CancellationConfirmation) results.get(i);
			assertEquals(bookings.get(i).getUri(), confirmation.getBooking());
			assertEquals(bookings.get(i).getSupplierReference(), confirmation.getSupplierReference());
			// Checks the supplier side as well: the PNR named by the confirmation's reference must
			// be marked cancelled in the fixture's service, not only reported as cancelled.
			assertTrue(fixture.dorneFen.pnr(confirmation.getSupplierReference()).isCancelled());
		}
	}

	@Test
	public void aBookingCancelledAgainIsACancellationException() throws Exception {
		List<BookingConfirmation> bookings = book("2027-08-02", "Botha");
		// The first cancel must succeed, so that the second cancel meets a PNR that is already
		// cancelled.
		assertTrue(cancel(bookings).get(0) instanceof CancellationConfirmation);
		List<CancellationResult> results = cancel(bookings);

		assertEquals(1, results.size());
		CancellationException exception = (CancellationException) results.get(0);
		assertEquals(bookings.get(0).getUri(), exception.getBooking());
		// The expected description embeds the booking's supplier reference and keeps a trailing
		// space; for a reference R it reads "Exception: Error: PNR R is already cancelled ".
		assertEquals("Exception: Error: PNR " + bookings.get(0).getSupplierReference() + " is already cancelled ",
				exception.getDescription());
	}

	/** A booking with no stored confirmation is a CancellationException; the others are still cancelled. */
	@Test
	public void aBookingWithNoStoredConfirmationIsACancellationException() throws Exception {
		BookingConfirmation unknown = new BookingConfirmation();
		// Only the URI is set and nothing was booked under it, so no stored confirmation exists
		// for it.
		unknown.setUri("http://www.vendor.example/booking/never-stored");
		List<BookingConfirmation> bookings = book("2027-08-03", "Dlamini");
		// The unknown booking comes first, so the test shows that its failure does not stop the
		// instruction after it.
		List<CancellationResult> results = cancel(List.of(unknown, bookings.get(0)));

		assertEquals(2, results.size());
		CancellationException exception = (CancellationException) results.get(0);
		assertEquals(unknown.getUri(), exception.getBooking());
		assertEquals("No booking confirmation found for booking " + unknown.getUri(), exception.getDescription());
		// The second result is a confirmation whose PNR really is cancelled, even though the first
		// instruction in the same request failed.
		assertTrue(fixture.dorneFen.pnr(((CancellationConfirmation) results.get(1)).getSupplierReference()).isCancelled());
	}
}
