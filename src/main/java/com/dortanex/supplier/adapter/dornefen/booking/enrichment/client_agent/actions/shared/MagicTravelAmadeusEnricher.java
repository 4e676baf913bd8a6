/*
 * Adds booking remarks to an air itinerary request before it is sent on, changing and returning
 * the booking message held by the EnrichmentRequest. apply first puts the record on a queue for
 * the pseudo city code found in the point-of-sale sources. Then, when the request has traveller
 * info and a booking instruction, it appends a fixed sequence of remarks built from the order
 * number and the net amounts of the quoted fixed costs. createRemark wraps each text in a Remark,
 * and the static mapper and logger are shared by every instance.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adapter.dornefen.booking.MappedQuote;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.util.ResponseBuilder;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.CostComponent;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.PNRData;
import com.dornefen.wstravelbuild.Queue;
import com.dornefen.wstravelbuild.Remark;
import com.dornefen.wstravelbuild.Remarks;
import com.dornefen.wstravelbuild.Source;
import com.dornefen.wstravelbuild.SpecialReqDetails;
import com.dornefen.wstravelbuild.TPAExtensions;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Amadeus DI entry enricher
 */
public class MagicTravelAmadeusEnricher implements EnrichmentAction {

	/**
	 * Built once, when the class is initialised, from a mapping resource found through
	 * ResponseBuilder's class loader, so every instance shares it.
	 */
	private static SupplierConceptMapper consultants = SupplierConceptMapperFactory
			.getInstance().getSupplierConceptMapper(
					"mappings/magicTravelConsultants.xml",
					ResponseBuilder.class.getClassLoader());
	private static final Logger logger = Logger.getLogger(MagicTravelAmadeusEnricher.class.getName()); 

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction#apply(com
	 * .dortanex.supplier.adapter.dornefen.booking.enrichment.
	 * EnrichmentRequest)
	 */
	@Override
	public OTATravelItineraryRQ apply(EnrichmentRequest request) {
		// Place the PNR on queue 24 of the point of sale's pseudo city code
		OTATravelItineraryRQ otaReq = request.getDornefenBookingRequest();
		// The containers are created first so the queue can be attached below, and they stay on
		// the request even when no queue is set.
		if (otaReq.getTPAExtensions() == null) {
			otaReq.setTPAExtensions(new TPAExtensions());
		}
		if (otaReq.getTPAExtensions().getPNRData() == null) {
			otaReq.getTPAExtensions().setPNRData(new PNRData());
		}

		if (otaReq.getTPAExtensions() != null
				&& otaReq.getTPAExtensions().getPNRData() != null
				&& otaReq.getPOS() != null
				&& !otaReq.getPOS().getSource().isEmpty()) {

			// When several sources carry a code, the last one wins: sources with codes X, none and
			// Y give Y.
			String pseudoCityCode = null;
			for (Iterator<Source> iterator = otaReq.getPOS().getSource()
					.iterator(); iterator.hasNext();) {
				Source source = iterator.next();
				if (source.getPseudoCityCode() != null) {
					pseudoCityCode = source.getPseudoCityCode();
				}
			}

			// If no source has a code, no queue is set and any queue already on the record is
			// kept; otherwise the new queue replaces it.
			if (pseudoCityCode != null) {
				Queue queue = new Queue();
				queue.setPseudoCityCode(pseudoCityCode);
				queue.setQueueCategory("0");
				queue.setQueueNumber("24");
				otaReq.getTPAExtensions().getPNRData().setQueue(queue);
			}
		}

		// Enrich with DI entries
		if (otaReq.getOTAAirBookRQ() != null
				&& otaReq.getOTAAirBookRQ().getTravelerInfo() != null) {

			// Creating the details and remarks containers lets every later add go straight to the
			// remark list, where remarks are appended to any already there.
			if (otaReq.getOTAAirBookRQ().getTravelerInfo()
					.getSpecialReqDetails() == null) {
				otaReq
						.getOTAAirBookRQ()
						.getTravelerInfo()
						.setSpecialReqDetails(new SpecialReqDetails());

			}
			if (otaReq.getOTAAirBookRQ().getTravelerInfo()
					.getSpecialReqDetails().getRemarks() == null) {
				otaReq.getOTAAirBookRQ().getTravelerInfo()
						.getSpecialReqDetails().setRemarks(new Remarks());
			}

			// Without a booking instruction no remark is added, though the empty containers
			// remain. With one, the order is C=TL, then O= with the order number, then one F=
			// remark per net cost, then the S= remark.
			if (request != null && request.getBookingInstruction() != null) {
				otaReq.getOTAAirBookRQ().getTravelerInfo()
						.getSpecialReqDetails().getRemarks().getRemark().add(
								createRemark("C=TL"));

				if (request.getBookingInstruction().getOrder() != null
						&& request.getBookingInstruction().getOrder()
								.getOrderNumber() != null) {

					otaReq
							.getOTAAirBookRQ()
							.getTravelerInfo()
							.getSpecialReqDetails()
							.getRemarks()
							.getRemark()
							.add(
									createRemark("O="
											+ request.getBookingInstruction()
													.getOrder().getOrderNumber()));
				}

				if (request.getBookingInstruction().getQuotes() != null
						&& !request.getBookingInstruction().getQuotes()
								.isEmpty()) {
					for (MappedQuote quote : request.getBookingInstruction()
							.getQuotes()) {
						for (CostComponent costComponent : quote
								.getOriginalQuote().getCostComponent()) {
							// Only fixed costs are read, and other cost component kinds add
							// nothing.
							if (costComponent instanceof FixedCost) {
								FixedCost cost = (FixedCost) costComponent;
								for (Cost component : cost.getCost()
										.getComponent()) {
									// The type must equal the net cost URI exactly. For example,
									// two quotes whose fixed costs hold net components of 100 and
									// 250 add F=100 and then F=250, in quote order.
									if (component.getCostComponentType() != null
											&& component.getCostComponentType()
													.equals(
															"http://en.wikipedia.org/wiki/Net_(economics)")) {
										otaReq
												.getOTAAirBookRQ()
												.getTravelerInfo()
												.getSpecialReqDetails()
												.getRemarks()
												.getRemark()
												.add(
														createRemark("F="
																+ component
																		.getAmount()));
									}
								}
							}
						}
					}
				}
				otaReq.getOTAAirBookRQ().getTravelerInfo()
					.getSpecialReqDetails().getRemarks().getRemark().add(
						createRemark("S=150EA/AI6/N"));
			}
			// Logged whenever traveller info exists, even if no remark was added.
			logger.log(Level.FINER, "Adding ACME AGENCY specific DI entries to message");
		} else {
			logger
					.log(Level.WARNING,
							"Request message does not contain Traveller info, unable to enrich");
		}

		// The same object taken from the request is returned, and in the else branch only the
		// queue step can have changed it.
		return otaReq;
	}

	private Remark createRemark(String remarkValue) {
		Remark remark = new Remark();
		remark.setValue(remarkValue);
		return remark;
	}

}
