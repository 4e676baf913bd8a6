/*
 * Replaces the remarks of the air booking's traveller info with an order remark and a fixed
 * invoice remark, changing and returning the request's booking message. The class holds no state
 * besides its logger, so its result depends only on the request passed in.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.Remark;
import com.dornefen.wstravelbuild.Remarks;
import com.dornefen.wstravelbuild.SpecialReqDetails;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Amadeus DI entry enricher (general applicability)
 */
public class TourvestAmadeusEnricher implements EnrichmentAction {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent
	 * .EnrichmentAction#apply(com.dortanex.supplier.adapter.dornefen.booking.
	 * enrichment.EnrichmentRequest)
	 */

	@Override
	public OTATravelItineraryRQ apply(EnrichmentRequest request) {
		// The request must not be null, and this object is changed in place and returned.
		OTATravelItineraryRQ rq = request.getDornefenBookingRequest();
		
		if (rq.getOTAAirBookRQ() != null
				&& rq.getOTAAirBookRQ().getTravelerInfo() != null) {
			// The details container must exist because the new remarks list is set on it below.
			if (rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails() == null) {
				rq.getOTAAirBookRQ().getTravelerInfo().setSpecialReqDetails(
						new SpecialReqDetails());
			}
			
			if (rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getRemarks() == null) {
				rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().setRemarks(new Remarks());
			}
			
			logger.log(Level.INFO, "Adding Common Northwind/Amadeus DI entries to message");
			// Replaces the whole remarks list, so any remarks already on the request are dropped.
			// The result holds the order remark, if there is an order number, then the invoice remark.
			Remarks remarks = new Remarks();
			// For example, order "9" gives "*ACECRM-ORDER:9".
			if (request.getBookingInstruction() != null && request.getBookingInstruction().getOrder() != null && request.getBookingInstruction().getOrder().getOrderNumber() != null) {
				Remark orderNumber = new Remark();
				orderNumber.setValue("*ACECRM-ORDER:" +request.getBookingInstruction().getOrder().getOrderNumber());
				remarks.getRemark().add(orderNumber);
			}
			Remark invoice = new Remark();
			// Added whether or not there is an order, so the new list always holds at least this
			// remark.
			invoice.setValue("*ACEINV-1");
			remarks.getRemark().add(invoice);
			
			// The list is set, not appended to, so calling apply twice still leaves just these
			// remarks.
			rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().setRemarks(remarks);
		} else {
			// Logged at INFO, like the success case, and the request is returned unchanged.
			logger
					.log(
							Level.INFO,
							"Request message does not contain Traveller info, unable to enrich with Northwind/Amadeus DI entries");
		}

		return rq;
	}

	private static final Logger logger = Logger
			.getLogger(TourvestAmadeusEnricher.class.getName());
}
