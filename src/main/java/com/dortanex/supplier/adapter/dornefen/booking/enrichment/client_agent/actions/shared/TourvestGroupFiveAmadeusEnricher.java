/*
 * Builds Amadeus remarks for a booking and puts the request on a fixed PNR queue. `apply` first
 * makes sure the traveller's special request details, their remarks, the TPA extensions and the
 * PNR data all exist. It then swaps in the remarks made by `buildRemarks`, or a short
 * order-and-invoice fallback, and finally attaches the queue. `buildRemarks` depends on a shared
 * static mapper that turns the order's company into customer codes. The request object is changed
 * in place and then returned.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.util.ResponseBuilder;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.PNRData;
import com.dornefen.wstravelbuild.Queue;
import com.dornefen.wstravelbuild.Remark;
import com.dornefen.wstravelbuild.Remarks;
import com.dornefen.wstravelbuild.SpecialReqDetails;
import com.dornefen.wstravelbuild.TPAExtensions;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This enricher will add the appropriate dynamic invoice (DI) entries to the
 * remarks of bookings made through Amadeus destined for Tourvest, and sets
 * the PNR queue.
 */
public class TourvestGroupFiveAmadeusEnricher implements EnrichmentAction {
	@Override
	public OTATravelItineraryRQ apply(final EnrichmentRequest request) {
		final OTATravelItineraryRQ rq = request.getDornefenBookingRequest();
		if (rq.getOTAAirBookRQ() != null && rq.getOTAAirBookRQ().getTravelerInfo() != null) {

			if (rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails() == null) {
				rq.getOTAAirBookRQ().getTravelerInfo().setSpecialReqDetails(new SpecialReqDetails());
			}

			if (rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getRemarks() == null) {
				rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().setRemarks(new Remarks());
			}

			if (rq.getTPAExtensions() == null) {
				rq.setTPAExtensions(new TPAExtensions());
			}

			if (rq.getTPAExtensions().getPNRData() == null) {
				rq.getTPAExtensions().setPNRData(new PNRData());
			}

			// `setRemarks` replaces the whole `Remarks` object, so any remarks already on the
			// request are dropped rather than added to.
			final Remarks remarks = buildRemarks(request);
			if (remarks != null) {
				rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().setRemarks(remarks);
			} else {
				// This fallback runs only when `buildRemarks` returned null. Without an order
				// number, the remarks stay as they were, or as the empty object created above.
				if (request.getBookingInstruction().getOrder() != null && request.getBookingInstruction().getOrder().getOrderNumber() != null) {
					final Remarks defaultRemarks = new Remarks();
					final Remark defaultOrderNum = new Remark();
					defaultOrderNum.setValue("*ACECRM-ORDER:" + request.getBookingInstruction().getOrder().getOrderNumber());
					defaultRemarks.getRemark().add(defaultOrderNum);
					final Remark defaultAseInv = new Remark();
					defaultAseInv.setValue("*ACEINV-1");
					defaultRemarks.getRemark().add(defaultAseInv);
					rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().setRemarks(defaultRemarks);
				}
			}
			// Both objects were created above if they were missing, so the queue is set whenever
			// traveller info is present. Any queue already on the PNR data is replaced.
			if ((rq.getTPAExtensions() != null) && (rq.getTPAExtensions().getPNRData() != null)) {
				final Queue queue = new Queue();
				queue.setPseudoCityCode("JNBAX3106");
				queue.setQueueCategory("0");
				queue.setQueueNumber("20");
				rq.getTPAExtensions().getPNRData().setQueue(queue);
			}
		} else {
			logger.log(Level.INFO, "Request message does not contain Traveller info, unable to enrich with Tourvest/Amadeus DI entries");
		}
		return rq;
	}

	/**
	 * Returns null unless the company maps to exactly two codes. Remarks are added in this order:
	 * G customer code, O order number, `*ACECLN-ZA` with the second code, `*ACECRM-ORDER`, S
	 * travel booker, then secretary. For example, codes ["A","B"] with order number 42 give "A",
	 * "ORDER NUMBER:42", "*ACECLN-ZAB" and "*ACECRM-ORDER:42".
	 */
	public Remarks buildRemarks(final EnrichmentRequest request) {
		Remarks remarks = null;
		try {
			// A missing booking instruction or order throws here. The exception is caught below
			// and the method returns null.
			final Collection<String> groupFiveCustomerCodes = groupFiveCustomerCodesMap.mapToSupplierDomain(new String[] { request.getBookingInstruction().getOrder().getCompany() });

			if (groupFiveCustomerCodes != null && !groupFiveCustomerCodes.isEmpty() && groupFiveCustomerCodes.size() == 2) {
				remarks = new Remarks();
				// The first code goes into the G remark and the second into the `*ACECLN-ZA`
				// value, so the result depends on the iteration order of the mapper's collection.
				final Iterator<String> itc = groupFiveCustomerCodes.iterator();
				final Remark customerRemark = new Remark();
				customerRemark.setCategory("G");
				customerRemark.setValue(itc.next());
				remarks.getRemark().add(customerRemark);

				// The two order remarks are left out without an order number.
				if (request.getBookingInstruction().getOrder().getOrderNumber() != null) {
					final Remark ordNumRemark = new Remark();
					ordNumRemark.setCategory("O");
					ordNumRemark.setValue("ORDER NUMBER:" + request.getBookingInstruction().getOrder().getOrderNumber());
					remarks.getRemark().add(ordNumRemark);
				}

				final Remark groupFiveRemark = new Remark();
				groupFiveRemark.setValue("*ACECLN-ZA" + itc.next());
				remarks.getRemark().add(groupFiveRemark);

				if (request.getBookingInstruction().getOrder().getOrderNumber() != null) {
					final Remark groupFiveOrderNumber = new Remark();
					groupFiveOrderNumber.setValue("*ACECRM-ORDER:" + request.getBookingInstruction().getOrder().getOrderNumber());
					remarks.getRemark().add(groupFiveOrderNumber);
				}

				if (request.getBookingInstruction().getTravelArranger() != null) {
					if (request.getBookingInstruction().getTravelArranger().getName() != null) {
						// Both names must be present. Otherwise the travel booker and secretary
						// remarks are both left out.
						if (request.getBookingInstruction().getTravelArranger().getName().getFirstName() != null
								&& request.getBookingInstruction().getTravelArranger().getName().getSurName() != null) {
							final Remark travelBookerRemark = new Remark();
							travelBookerRemark.setCategory("S");
							travelBookerRemark.setValue("TRAVEL BOOKER: " + request.getBookingInstruction().getTravelArranger().getName().getFirstName() + " "
									+ request.getBookingInstruction().getTravelArranger().getName().getSurName());
							remarks.getRemark().add(travelBookerRemark);

							final Remark secretaryRemark = new Remark();
							secretaryRemark.setValue("*ACECRM-SECRETARY: " + request.getBookingInstruction().getTravelArranger().getName().getFirstName() + " "
									+ request.getBookingInstruction().getTravelArranger().getName().getSurName());
							remarks.getRemark().add(secretaryRemark);
						}

					}
				}

			}
		} catch (final Exception e) {
			// An exception thrown after `remarks` was created returns the remarks built so far,
			// not null, so `apply` still uses them.
			logger.log(Level.INFO, "There was a problem creating the special request details for Group Five", e);
		}

		return remarks;

	}

	/**
	 * Loaded once when the class is initialised, from a classpath resource found through
	 * `ResponseBuilder`'s class loader. All instances share it.
	 */
	private static SupplierConceptMapper groupFiveCustomerCodesMap = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/groupFiveRemarksMap.xml",
			ResponseBuilder.class.getClassLoader());

	/**
	 * Class-specific logger
	 */
	private static final Logger logger = Logger.getLogger(TourvestGroupFiveAmadeusEnricher.class.getName());
}
