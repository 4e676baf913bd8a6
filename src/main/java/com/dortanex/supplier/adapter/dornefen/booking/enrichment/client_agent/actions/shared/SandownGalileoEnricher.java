/*
 * Appends two invoice special remarks to the traveller info of the air booking in the request. The
 * first is a slash-separated entry with the customer code, the consultant code and, when present,
 * the order number, and the second is an account entry that repeats the customer code. Both codes
 * come from the constructor, while getOrderNumber looks up the order number for each request. The
 * request's booking message is changed in place and returned.
 */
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
 * Galileo DI Entry enricher (general applicability)
 */
public class SandownGalileoEnricher implements EnrichmentAction {

	private String consultantCode;
	private String customerCode;

	/**
	 * The codes are fixed for each instance and shared by every request it enriches.
	 */
	public SandownGalileoEnricher(String customerCode, String consultantCode) {
		setCustomerCode(customerCode);
		setConsultantCode(consultantCode);
	}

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
		// The request must not be null, and null codes appear as the text null in the remarks.
		OTATravelItineraryRQ rq = request.getDornefenBookingRequest();

		if (rq.getOTAAirBookRQ() != null
				&& rq.getOTAAirBookRQ().getTravelerInfo() != null) {

			// Containers are created when missing so both adds below have a list to append to.
			if (rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails() == null) {
				rq.getOTAAirBookRQ().getTravelerInfo().setSpecialReqDetails(
						new SpecialReqDetails());
			}
			if (rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails()
					.getSpecialRemarks() == null) {
				rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails()
						.setSpecialRemarks(new ArrayOfSpecialRemark());
			}

			logger.log(Level.FINER, "Adding DI entries to message");

			logger.log(Level.FINER, "Adding FT-C, R, O DI entry");
			SpecialRemark specialRemark = new SpecialRemark();
			specialRemark.setRemarkType(SpecialRemarkRemarkType.INVOICE);
			// For example, customer "123", consultant "AB" and order "9" give "FT-/C123/RAB/O9". A
			// missing order number leaves out the "/O" part.
			specialRemark.setText("FT-/C" + getCustomerCode() + "/R"
					+ getConsultantCode() + (getOrderNumber(request) != null ? "/O" + getOrderNumber(request) : "")); 
			// Appended after any special remarks already present.
			rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails()
					.getSpecialRemarks().getSpecialRemark().add(specialRemark);

			logger.log(Level.FINER, "Adding FT-AC DI entry");
			SpecialRemark specialRemarkAccountNumber = new SpecialRemark();
			specialRemarkAccountNumber.setRemarkType(SpecialRemarkRemarkType.INVOICE);
			// For example, customer 123 gives AC-123, and this remark always follows the FT-
			// remark.
			specialRemarkAccountNumber.setText("AC-" + getCustomerCode()); 
			rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails()
					.getSpecialRemarks().getSpecialRemark().add(specialRemarkAccountNumber);
			
		} else {
			// Without an air booking or traveller info, neither remark is added.
			logger
					.log(
							Level.WARNING,
							"Request message does not contain Traveller info, unable to enrich with DI entries");
		}

		return rq;
	}

	/**
	 * Returns null when the request, its booking instruction or its order is missing, and also
	 * when the order number itself is null, so apply treats every one of these cases as having no
	 * order.
	 */
	private String getOrderNumber(EnrichmentRequest request) {
		if (request!=null && request.getBookingInstruction()!=null &&
				request.getBookingInstruction().getOrder()!=null){
			return request.getBookingInstruction().getOrder().getOrderNumber();
		}
		
		return null;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String getCustomerCode() {
		return customerCode;
	}

	public String getConsultantCode() {
		return consultantCode;
	}

	public void setConsultantCode(String consultantCode) {
		this.consultantCode = consultantCode;
	}

	private static final Logger logger = Logger
			.getLogger(SandownGalileoEnricher.class.getName());
}
