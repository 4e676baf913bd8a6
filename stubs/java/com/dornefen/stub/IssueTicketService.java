package com.dornefen.stub;

import com.dornefen.wsissueticket.Errors;
import com.dornefen.wsissueticket.Fare;
import com.dornefen.wsissueticket.TTIssueTicketRQ;
import com.dornefen.wsissueticket.TTIssueTicketRS;
import com.dornefen.wsissueticket.Ticket;
import com.dornefen.wsissueticket.TicketingControl;
import com.dornefen.wsissueticket.TicketingControlType;
import com.dornefen.wsissueticket.WsIssueTicketSoap;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

import javax.jws.WebService;

/**
 * Stands in for DorneFen's ticketing service wsIssueTicket (wmIssueTicket, TT_IssueTicketRQ/RS),
 * published with JAX-WS. For each FareNumber (an ItemPricing RPH of the build) of the kept PNR
 * named by UniqueID it issues one ticket per traveller of that fare: Name "SURNAME/GIVEN NAME", a
 * new 13-digit Number (the airline's 3-digit code and a serial number) and Fare Amount = that
 * traveller's share of the fare in rand. The reply has Success and TicketingControl Type OK; an
 * unknown or cancelled PNR, an unknown or already ticketed fare, or no fare number is answered
 * with Errors only.
 */
@WebService(serviceName = "wsIssueTicket", portName = "wsIssueTicketSoap", targetNamespace = "http://dornefen.com/wsIssueTicket",
		endpointInterface = "com.dornefen.wsissueticket.WsIssueTicketSoap")
public class IssueTicketService implements WsIssueTicketSoap {

	private static final Logger LOGGER = Logger.getLogger(IssueTicketService.class.getName());
	private static final Map<String, String> AIRLINE_PREFIXES = Map.of("SA", "083", "BA", "125", "MN", "161");

	private final Map<String, Pnr> pnrs;
	private final AtomicLong serial = new AtomicLong(2100000000L);

	IssueTicketService(Map<String, Pnr> pnrs) {
		this.pnrs = pnrs;
	}

	public synchronized TTIssueTicketRS wmIssueTicket(TTIssueTicketRQ request) {
		TTIssueTicketRS rs = new TTIssueTicketRS();
		String locator = request.getUniqueID() == null ? null : request.getUniqueID().getID();
		Pnr pnr = locator == null ? null : pnrs.get(locator);
		List<Integer> numbers = request.getTicketing() == null ? List.of() : request.getTicketing().getFareNumber();
		List<String> errors = new ArrayList<>();
		List<Pnr.Fare> fares = new ArrayList<>();
		if (pnr == null || pnr.isCancelled()) {
			errors.add(pnr == null ? "No PNR " + locator : "PNR " + locator + " is cancelled");
		} else if (numbers.isEmpty()) {
			errors.add("No fare to ticket in PNR " + locator);
		}
		for (Integer number : pnr == null ? List.<Integer>of() : numbers) {
			Pnr.Fare fare = pnr.fares.stream().filter(f -> number != null && f.number() == number).findFirst().orElse(null);
			if (fare == null || pnr.tickets.containsKey(number)) {
				errors.add("Fare " + number + (fare == null ? " does not exist" : " is already ticketed") + " in PNR " + locator);
			} else {
				fares.add(fare);
			}
		}
		if (!errors.isEmpty()) {
			rs.setErrors(new Errors());
			rs.getErrors().getError().addAll(errors);
			return rs;
		}
		for (Pnr.Fare fare : fares) {
			List<String> issued = new ArrayList<>();
			for (Pnr.Traveller traveller : fare.travellers()) {
				Ticket ticket = new Ticket();
				ticket.setName((traveller.surname() + "/" + traveller.givenName()).toUpperCase());
				ticket.setNumber(AIRLINE_PREFIXES.getOrDefault(fare.segments().get(0).airline(), "999") + serial.incrementAndGet());
				ticket.setFare(new Fare());
				ticket.getFare().setAmount(BigDecimal.valueOf(fare.price(List.of(traveller)).total(), 2).toPlainString());
				rs.getTicket().add(ticket);
				issued.add(ticket.getNumber());
			}
			synchronized (pnr) {
				pnr.tickets.put(fare.number(), issued);
			}
			LOGGER.info("Ticketed fare " + fare.number() + " of PNR " + locator + ": " + issued);
		}
		rs.setSuccess("");
		rs.setTicketingControl(new TicketingControl());
		rs.getTicketingControl().setType(TicketingControlType.OK);
		return rs;
	}
}
