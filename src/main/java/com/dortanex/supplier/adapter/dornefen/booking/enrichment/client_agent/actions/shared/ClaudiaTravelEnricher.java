/*
 * Enriches an air booking request in place with one invoice-type special remark built from the
 * configured customer number, consultant code and the booking's order number. It also sets a fixed
 * queue on the request's PNR data extension. apply creates each missing container before writing:
 * special request details, the special remark list, TPA extensions and PNR data. Existing remarks
 * are therefore kept, and the same request is returned. If the air booking part or its traveller
 * info is absent, only a warning is logged, and neither the remark nor the queue is set.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dornefen.wstravelbuild.ArrayOfSpecialRemark;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.PNRData;
import com.dornefen.wstravelbuild.Queue;
import com.dornefen.wstravelbuild.SpecialRemark;
import com.dornefen.wstravelbuild.SpecialRemarkRemarkType;
import com.dornefen.wstravelbuild.SpecialReqDetails;
import com.dornefen.wstravelbuild.TPAExtensions;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ClaudiaTravelEnricher implements EnrichmentAction {

	/**
	 * Both values are fixed per instance and inserted verbatim into the remark text; a null
	 * becomes the text null.
	 */
	private String customerNumber, consultantCode;

	public ClaudiaTravelEnricher(String customerNumber, String consultantCode) {
		this.setCustomerNumber(customerNumber);
		this.setConsultantCode(consultantCode);
	}

	public OTATravelItineraryRQ apply(EnrichmentRequest request) {
		OTATravelItineraryRQ rq = request.getDornefenBookingRequest();

		if (rq.getOTAAirBookRQ() == null
				|| rq.getOTAAirBookRQ().getTravelerInfo() == null) {
			logger.log(
					Level.WARNING,
					"Request message does not contain Traveller info, unable to enrich with DI entries");
		} else {
			if (rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails() == null)
				rq.getOTAAirBookRQ().getTravelerInfo()
						.setSpecialReqDetails(new SpecialReqDetails());

			if (rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails()
					.getSpecialRemarks() == null)
				rq.getOTAAirBookRQ().getTravelerInfo()
						.getSpecialReqDetails()
						.setSpecialRemarks(new ArrayOfSpecialRemark());

			logger.log(Level.FINER, "Adding DI entries to message");
			logger.log(Level.FINER, "Adding FT-A, C, O DI entry");
			SpecialRemark specialRemark = new SpecialRemark();
			specialRemark.setRemarkType(SpecialRemarkRemarkType.INVOICE);
			// For example, customer 123, consultant AB and order 456 give "FT-A*123 C*AB O*456";
			// without an order number the " O*" part is left out.
			specialRemark.setText("FT-A*" + getCustomerNumber() + " C*"
					+ getConsultantCode() + (getOrderNumber(request) != null ? " O*" + getOrderNumber(request) : ""));
			rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails()
					.getSpecialRemarks().getSpecialRemark().add(specialRemark);

			logger.log(Level.FINER, "Adding TAG/DPI Queue entry");
			// The queue sits under the request's TPA extensions rather than under traveller info,
			// so that branch needs its own container creation.
			if (rq.getTPAExtensions() == null)
				rq.setTPAExtensions(new TPAExtensions());
			
			if (rq.getTPAExtensions().getPNRData() == null)
				rq.getTPAExtensions().setPNRData(new PNRData());
			
			// setQueue replaces any queue already on the PNR data, whereas the special remark
			// above is appended to the existing list.
			Queue q = new Queue();
			q.setPseudoCityCode("79BU");
			q.setQueueNumber("67");
			rq.getTPAExtensions().getPNRData().setQueue(q);
		}

		return rq;
	}

	/**
	 * Walks down to the order with a null check at each level, so a missing request, booking
	 * instruction or order yields null and the remark omits its order part. It is called twice
	 * when an order number exists, once for the test and once for the text.
	 */
	private String getOrderNumber(EnrichmentRequest request) {
		if (request != null && request.getBookingInstruction() != null
				&& request.getBookingInstruction().getOrder() != null) {
			return request.getBookingInstruction().getOrder().getOrderNumber();
		}

		return null;

	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public String getConsultantCode() {
		return consultantCode;
	}

	public void setConsultantCode(String consultantCode) {
		this.consultantCode = consultantCode;
	}

	private static final Logger logger = Logger
			.getLogger(ClaudiaTravelEnricher.class.getName());

}
