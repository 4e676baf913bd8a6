package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dornefen.wstravelbuild.ArrayOfSpecialRemark;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.SpecialRemark;
import com.dornefen.wstravelbuild.SpecialRemarkRemarkType;
import com.dornefen.wstravelbuild.SpecialReqDetails;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This enricher will add the appropriate dynamic invoice (DI) entries to the special remarks of bookings made through galileo destined for Tourvest.
 * The customer code, if set, is added as the cost entry.
 */
public class TourvestGalileoEnricher implements EnrichmentAction {
	/**
	 * The customer code may be null; in that case apply writes no cost remark.
	 */
	public TourvestGalileoEnricher(final String customerCode) {
		this.setCustomerCode(customerCode);
	}

	@Override
	public OTATravelItineraryRQ apply(final EnrichmentRequest request) {
		final OTATravelItineraryRQ rq = request.getDornefenBookingRequest();
		if (rq.getOTAAirBookRQ() != null && rq.getOTAAirBookRQ().getTravelerInfo() != null) {
			// The special-request holder and its remark list are created when absent so the
			// appends below have a list to add to.
			if (rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails() == null) {
				rq.getOTAAirBookRQ().getTravelerInfo().setSpecialReqDetails(new SpecialReqDetails());
			}
			if (rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks() == null) {
				rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().setSpecialRemarks(new ArrayOfSpecialRemark());
			}
			logger.log(Level.FINER, "Adding DI entries to message");
			SpecialRemark specialRemark = new SpecialRemark();
			specialRemark.setRemarkType(SpecialRemarkRemarkType.INVOICE);
			// Remarks are appended after any already present, in this fixed order. Calling apply
			// twice on the same request adds the whole set again.
			specialRemark.setText("FT-INV1");
			rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark().add(specialRemark);

			specialRemark = new SpecialRemark();
			specialRemark.setRemarkType(SpecialRemarkRemarkType.INVOICE);
			specialRemark.setText("FT-BR69KP");
			rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark().add(specialRemark);

			specialRemark = new SpecialRemark();
			specialRemark.setRemarkType(SpecialRemarkRemarkType.INVOICE);
			specialRemark.setText("FT-BATRAVELLI");
			rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark().add(specialRemark);

			specialRemark = new SpecialRemark();
			specialRemark.setRemarkType(SpecialRemarkRemarkType.INVOICE);
			specialRemark.setText("FT-SA-00009532");
			rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark().add(specialRemark);

			// This requires the request to carry a booking instruction with an order. Without an
			// order number the entry is left out.
			if (request.getBookingInstruction().getOrder().getOrderNumber() != null) {
				specialRemark = new SpecialRemark();
				specialRemark.setRemarkType(SpecialRemarkRemarkType.INVOICE);
				specialRemark.setText("FT-CRM/ORDER:" + request.getBookingInstruction().getOrder().getOrderNumber());
				rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark().add(specialRemark);
			}

			// A null customer code skips only the cost entry; the entries above are always written,
			// the order entry when there is an order number.
			if (this.getCustomerCode() != null) {
				specialRemark = new SpecialRemark();
				specialRemark.setRemarkType(SpecialRemarkRemarkType.INVOICE);
				specialRemark.setText("FT-CRM/COST:" + this.getCustomerCode());
				rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark().add(specialRemark);
			}
		} else {
			logger.log(Level.WARNING, "Request message does not contain Traveller info, unable to enrich with DI entries");
		}
		return rq;
	}

	/**
	 * CustomerCode represents the cost code added to the remarks.
	 */
	public void setCustomerCode(final String customerCode) {
		this.customerCode = customerCode;
	}

	public String getCustomerCode() {
		return this.customerCode;
	}

	private String customerCode;
	/**
	 * Class-specific logger
	 */
	private static final Logger logger = Logger.getLogger(TourvestGalileoEnricher.class.getName());
}
