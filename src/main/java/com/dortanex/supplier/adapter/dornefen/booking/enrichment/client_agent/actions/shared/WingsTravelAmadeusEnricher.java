/*
 * Appends a fixed set of Amadeus invoice remarks to a booking request. When needed, the special
 * request details and their remarks are created first. The fixed entries, plus an order entry when
 * an order number exists, are appended only if the enrichment request carries a booking
 * instruction. The request object is changed in place and then returned.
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
 * This enricher will add the appropriate dynamic invoice (DI) entries to the
 * remarks of bookings made through Amadeus destined for the National
 * Treasury
 */

public class WingsTravelAmadeusEnricher implements EnrichmentAction {

	@Override
	public OTATravelItineraryRQ apply(final EnrichmentRequest request) {
		final OTATravelItineraryRQ otaReq = request.getDornefenBookingRequest();
		if (otaReq.getOTAAirBookRQ() != null && otaReq.getOTAAirBookRQ().getTravelerInfo() != null) {
			if (otaReq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails() == null) {
				otaReq.getOTAAirBookRQ().getTravelerInfo().setSpecialReqDetails(new SpecialReqDetails());
			}

			// Unlike the Group Five enricher, this one keeps any existing remarks and appends to
			// them. Calling `apply` twice on the same request adds the entries a second time.
			if (otaReq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getRemarks() == null) {
				otaReq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().setRemarks(new Remarks());
			}
			// Without a booking instruction, no remarks are added; only the empty containers
			// created above remain.
			if (request != null && request.getBookingInstruction() != null) {

				// The list keeps the order in which remarks are added: invoice, booking ID,
				// passenger, optional order, client, then product.
				otaReq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getRemarks().getRemark().add(createRemark("RM*ACEINV-1"));

				otaReq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getRemarks().getRemark().add(createRemark("RM*ACECRM-BOOKING ID/123123/S2"));

				otaReq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getRemarks().getRemark().add(createRemark("RM*ACEPAX-107692/P1"));
				
				// The order remark goes in only when both the order and its number are present,
				// for example "RM*ACECRM-42/DORTANEX/S2/P1" for order 42.
				if (request.getBookingInstruction().getOrder() != null && request.getBookingInstruction().getOrder().getOrderNumber() != null) {
				otaReq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getRemarks().getRemark().add(
						createRemark("RM*ACECRM-"+request.getBookingInstruction().getOrder().getOrderNumber()+"/DORTANEX/S2/P1"));
				}
				
				otaReq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getRemarks().getRemark().add(createRemark("RM*ACECLN-30000140/S2/P1"));
				otaReq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getRemarks().getRemark().add(createRemark("RM*ACEPRD-AIRDOM/S2/P1"));

			}
			logger.log(Level.FINER, "Adding NATIONAL TREASURY - WINGS specific DI entries to message");
		} else {
			logger.log(Level.WARNING, "Request message does not contain Traveller info, unable to enrich");
		}

		return otaReq;
	}

	/**
	 * Builds a remark with only its value set and no category, unlike the categorised remarks in
	 * the Group Five enricher.
	 */
	private Remark createRemark(final String remarkValue) {
		final Remark remark = new Remark();
		remark.setValue(remarkValue);
		return remark;
	}

	private static final Logger logger = Logger.getLogger(WingsTravelAmadeusEnricher.class.getName());

}
