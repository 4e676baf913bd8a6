package com.dortanex.supplier.adapter.dornefen.osgi;

import static com.dortanex.supplier.adapter.dornefen.JobFixture.DORTANEX;
import static com.dortanex.supplier.adapter.dornefen.JobFixture.flight;
import static com.dortanex.supplier.adapter.dornefen.JobFixture.person;
import static com.dortanex.supplier.adapter.dornefen.JobFixture.quoteRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dortanex.platform.stub.AirportDirectoryStandIn;
import com.dortanex.platform.stub.BookingCredentialManagerStandIn;
import com.dortanex.platform.stub.CredentialsManagerStandIn;
import com.dortanex.platform.stub.PersistenceStandIn;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dornefen.stub.DorneFenStandIn;

import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/**
 * Component as the container drives it: activate, modified and deactivate with the six supplier
 * URLs (here the DorneFen stand-in's), and the platform services bound through its set methods.
 * Whether setupEndpoint ran with given URLs shows in a cancellation: once set up, the stand-in's
 * PNR cancel service answers that it has no such PNR; before, the call fails on the way.
 */
public class ComponentTest {

	private static final String BOOKING = "http://www.travel-agency.example/booking/confirmation/test";
	private static final String PNR = "ZZ9999";

	private final List<Component> active = new ArrayList<>();
	private final List<DorneFenStandIn> standIns = new ArrayList<>();

	@After
	public void stop() {
		active.forEach(Component::deactivate);
		active.forEach(component -> component.getExecutorService().shutdownNow());
		standIns.forEach(DorneFenStandIn::stop);
	}

	private DorneFenStandIn standIn(int port) throws Exception {
		DorneFenStandIn standIn = DorneFenStandIn.start(port);
		standIns.add(standIn);
		return standIn;
	}

	private static Map<String, Object> configuration(DorneFenStandIn standIn) {
		return new HashMap<>(standIn.urls());
	}

	/** A component with Persistence and BookingCredentialManager bound, holding booking PNR. */
	private Component component() {
		Component component = new Component();
		PersistenceStandIn persistence = new PersistenceStandIn();
		BookingConfirmation confirmation = new BookingConfirmation();
		confirmation.setUri(BOOKING);
		confirmation.setSupplierReference(PNR);
		persistence.save(confirmation);
		BookingCredentialManagerStandIn bookingCredentials = new BookingCredentialManagerStandIn();
		bookingCredentials.put(BOOKING, null, CredentialsManagerStandIn.load()
				.byUri("http://www.dortanex.com/credentials/dornefen/wsTravelBuild/69KS"));
		component.setPersistence(persistence, null);
		component.setBookingCredentialManager(bookingCredentials, null);
		return component;
	}

	private Component activate(Component component, Map<String, Object> configuration) {
		component.activate(null, configuration);
		active.add(component);
		return component;
	}

	private static boolean supplierAnswers(Component component) {
		SupplierCancellationRequest request = new SupplierCancellationRequest();
		CancellationInstruction instruction = new CancellationInstruction();
		instruction.setBooking(BOOKING);
		request.getCancellationInstruction().add(instruction);
		CancellationException result = (CancellationException) component.cancel(request).getResult().get(0);
		return result.getDescription().contains("No PNR " + PNR);
	}

	@Test
	public void activateSetsUpTheConfiguredSupplierServices() throws Exception {
		Component component = activate(component(), configuration(standIn(0)));
		assertTrue(supplierAnswers(component));
	}

	@Test
	public void modifiedSwitchesToTheNewUrls() throws Exception {
		DorneFenStandIn first = standIn(0);
		Component component = activate(component(), configuration(first));
		Map<String, Object> second = configuration(standIn(0));
		first.stop();
		assertFalse(supplierAnswers(component));
		component.modified(second);
		assertTrue(supplierAnswers(component));
	}

	@Test(timeout = 40000)
	public void failedSetupIsRetriedUntilDeactivated() throws Exception {
		DorneFenStandIn notYetUp = standIn(0);
		Map<String, Object> configuration = configuration(notYetUp);
		notYetUp.stop();
		Component deactivated = component();
		deactivated.activate(null, configuration);
		deactivated.deactivate();
		Component retrying = activate(component(), configuration);
		assertFalse(supplierAnswers(retrying));

		standIn(new URL((String) configuration.get("supplier.wsdl.travelbuild.url")).getPort());
		while (!supplierAnswers(retrying)) { // the retry comes 15 s (PT15S) after activate
			Thread.sleep(500);
		}
		Thread.sleep(2000); // the deactivated one's retry would have been due first
		assertFalse(supplierAnswers(deactivated));
	}

	/**
	 * The stand-in codes the departure tax from LHR GB; the quote's cost takes it as a tax of a
	 * visited country (not an airport tax) only if the bound directory's map puts LHR in GB.
	 */
	@Test
	public void bindingTheAirportDirectoryFillsTheCountryMap() throws Exception {
		Component component = activate(component(), configuration(standIn(0)));
		component.setCredentialsManager(CredentialsManagerStandIn.load(), null);
		component.setAirportDirectory(AirportDirectoryStandIn.load(), null);
		Quote quote = component.provideQuote(quoteRequest(DORTANEX, flight("LHR", "JNB", "2027-03-01",
				person(AgeGroup.ADULT, "Mr", "Jan", "Botha")))).getQuoteResponse().getQuote().get(0);
		List<Cost> parts = ((FixedCost) quote.getCostComponent().get(0)).getCost().getComponent(); // net, EV, GB, YQ
		assertEquals(0, new BigDecimal(120).compareTo(parts.get(2).getAmount()));
		assertEquals("http://en.wikipedia.org/wiki/Tax", parts.get(2).getCostComponentType());
	}
}
