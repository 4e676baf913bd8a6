package com.dortanex.supplier.adapter.dornefen;

import com.dortanex.platform.stub.AirportDirectoryStandIn;
import com.dortanex.platform.stub.BookingCredentialManagerStandIn;
import com.dortanex.platform.stub.CredentialsManagerStandIn;
import com.dortanex.platform.stub.PersistenceStandIn;
import com.dortanex.platform.stub.SupplierEndpoint;
import com.dortanex.supplier.adapter.dornefen.osgi.Component;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.availability.QuoteRequest;
import com.dortanex.transit._2008a.availability.RequiredTravel;
import com.dortanex.transit._2008a.availability.Travel;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.PersonName;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.flight.IndustrySeatClass;
import com.dortanex.transit._2008a.flight.SeatClass;
import com.dortanex.transit._2008a.flight.SeatConfiguration;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.supplierssoap.Supplier;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dornefen.stub.DorneFenStandIn;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeFactory;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.util.tracker.ServiceTracker;

/**
 * The adapter as the jobs' tests run it: the DorneFen supplier stand-in on a free port; a
 * Component set up with the stand-in's six URLs and bound to the platform stand-ins, as the
 * container does; and the launcher's SupplierEndpoint around it, which does the platform's part
 * of each call (keeps quotes, booking confirmations, invoices and booking credentials). Start one
 * per test class, stop it afterwards.
 */
public class JobFixture {

	/** Quotes through Galileo credential 69KS: the low-fare path. */
	public static final String DORTANEX = "http://www.dortanex.com";
	/** Quotes through Amadeus credential JNBZA2139: the low-fare-plus path. */
	public static final String MURRAY_AND_ROBERTS = "http://www.murrayandroberts.co.za";

	public final DorneFenStandIn dorneFen;
	public final Component component = new Component();
	public final PersistenceStandIn persistence = new PersistenceStandIn();
	public final CredentialsManagerStandIn credentials = CredentialsManagerStandIn.load();
	public final BookingCredentialManagerStandIn bookingCredentials = new BookingCredentialManagerStandIn();
	/** The adapter with the platform's part around each call: call the jobs on this. */
	public final Supplier supplier;

	private JobFixture() throws Exception {
		dorneFen = DorneFenStandIn.start(0);
		Map<String, String> urls = dorneFen.urls();
		component.setupEndpoint(urls.get("supplier.wsdl.dornefen.url"), urls.get("supplier.wsdl.traveltalklowfareplus.url"),
				urls.get("supplier.wsdl.travelbuild.url"), urls.get("supplier.wsdl.travelcancel.url"),
				urls.get("supplier.wsdl.travelissueticket.url"), urls.get("supplier.wsdl.travelupdate.url"));
		component.setPersistence(persistence, null);
		component.setCredentialsManager(credentials, null);
		component.setBookingCredentialManager(bookingCredentials, null);
		component.setAirportDirectory(AirportDirectoryStandIn.load(), null);
		supplier = new SupplierEndpoint(tracker(component), persistence, credentials, bookingCredentials);
	}

	public static JobFixture start() throws Exception {
		return new JobFixture();
	}

	public void stop() {
		component.getExecutorService().shutdownNow();
		dorneFen.stop();
	}

	/** A tracker that always has the component, as the launcher's has the registered service. */
	private static ServiceTracker<Supplier, Supplier> tracker(Supplier adapter) throws Exception {
		BundleContext none = (BundleContext) Proxy.newProxyInstance(JobFixture.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> null);
		return new ServiceTracker<Supplier, Supplier>(none,
				FrameworkUtil.createFilter("(objectClass=" + Supplier.class.getName() + ")"), null) {
			@Override
			public Supplier getService() {
				return adapter;
			}
		};
	}

	/** A quote request of the company for the flights. */
	public static SupplierQuoteRequest quoteRequest(String company, Flight... flights) {
		RequiredTravel required = new RequiredTravel();
		for (Flight flight : flights) {
			required.getService().add(flight);
		}
		Travel travel = new Travel();
		travel.setRequired(required);
		QuoteRequest quoteRequest = new QuoteRequest();
		quoteRequest.setCompany(company);
		quoteRequest.setTravel(travel);
		SupplierQuoteRequest request = new SupplierQuoteRequest();
		request.setQuoteRequest(quoteRequest);
		return request;
	}

	/** An economy flight from origin to destination on the date (yyyy-MM-dd) for the passengers. */
	public static Flight flight(String origin, String destination, String date, Person... passengers) throws Exception {
		Flight flight = new Flight();
		flight.setFrom(airport(origin));
		flight.setTo(airport(destination));
		DatePoint day = new DatePoint();
		day.setDate(DatatypeFactory.newInstance().newXMLGregorianCalendar(date));
		BoundedTimeFrame timeFrame = new BoundedTimeFrame();
		timeFrame.setCommence(day);
		flight.setTimeFrame(timeFrame);
		SeatClass economy = new SeatClass();
		economy.setIndustryClass(IndustrySeatClass.ECONOMY);
		SeatConfiguration seat = new SeatConfiguration();
		seat.setClazz(economy);
		flight.getSeat().add(seat);
		for (Person passenger : passengers) {
			flight.getParticipant().add(passenger);
		}
		return flight;
	}

	/** A passenger of the age group. */
	public static Person person(AgeGroup ageGroup, String title, String firstName, String surname) {
		PersonName name = new PersonName();
		name.setTitle(title);
		name.setFirstName(firstName);
		name.setSurName(surname);
		Person person = new Person();
		person.setName(name);
		person.setAgeGroup(ageGroup);
		return person;
	}

	private static Airport airport(String iataCode) {
		Airport airport = new Airport();
		airport.setIataCode(iataCode);
		return airport;
	}

	/**
	 * Quotes the flight for the company and the travellers and gives a booking instruction for its
	 * first quote: the quoted flight with the travellers, under an order of the company.
	 */
	public BookingInstruction instruction(String company, String orderNumber, String from, String to, String date,
			Person... travellers) throws Exception {
		Quote quote = supplier.provideQuote(quoteRequest(company, flight(from, to, date, travellers))).getQuoteResponse()
				.getQuote().get(0);
		Flight flight = (Flight) quote.getService().get(0).getValue();
		flight.getParticipant().addAll(List.of(travellers));
		Order order = new Order();
		order.setCompany(company);
		order.setOrderNumber(orderNumber);
		BookingInstruction instruction = new BookingInstruction();
		instruction.setOrder(order);
		instruction.setQuote(quote.getUri());
		instruction.getServiceInformation().add(flight);
		return instruction;
	}
}
