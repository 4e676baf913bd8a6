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
 * Galileo DI entry enricher
 */

public class MuzindodaGalileoEnricher implements EnrichmentAction {

	/**
	 * Not read by apply: one instance serves every booking of its actions, so apply works out the
	 * consultant code of each request from that request's travel arranger.
	 */
	private String consultantCode;
	private String customerCode;

	public MuzindodaGalileoEnricher(String customerCode) {
		setCustomerCode(customerCode);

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
		OTATravelItineraryRQ rq = request.getDornefenBookingRequest();

		if (rq.getOTAAirBookRQ() != null
				&& rq.getOTAAirBookRQ().getTravelerInfo() != null) {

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

			// Initials are the first letter of the first name, then of the surname, upper-cased.
			// For example, "jane" and "smith" give "JS". If one name part is null, the code is a
			// single letter; without an arranger name it is empty.
			String consultantCode = "";
			if (request.getBookingInstruction() != null
								&& request.getBookingInstruction().getTravelArranger() != null
								&& request.getBookingInstruction().getTravelArranger()
								.getName() != null) {

				if (request.getBookingInstruction().getTravelArranger()
						.getName().getFirstName() != null) {

					consultantCode += String.valueOf(request
							.getBookingInstruction().getTravelArranger()
							.getName().getFirstName().charAt(0));

				}

				if (request.getBookingInstruction().getTravelArranger()
						.getName().getSurName() != null) {

					consultantCode += String.valueOf(request
							.getBookingInstruction().getTravelArranger()
							.getName().getSurName().charAt(0));
				}
				consultantCode = consultantCode.toUpperCase();
			}

			logger.log(Level.FINER, "Adding FT-A, C, R, O DI entry");
			SpecialRemark specialRemark = new SpecialRemark();
			specialRemark.setRemarkType(SpecialRemarkRemarkType.INVOICE);
			// For example, customer "123", consultant "JS" and order "9" give "FT-A*123 C*JS O*9".
			// Without an order number the " O*" part is left out.
			specialRemark.setText("FT-A*" + getCustomerCode() + " C*"
					+ consultantCode + (getOrderNumber(request) != null ? " O*" + 
					getOrderNumber(request) : ""));
			rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails()
					.getSpecialRemarks().getSpecialRemark().add(specialRemark);

		} else {
			logger
					.log(
							Level.WARNING,
							"Request message does not contain Traveller info, unable to enrich with DI entries");
		}

		return rq;
	}

	/**
	 * Returns null when the request, booking instruction or order is missing, and also when the
	 * order has no number.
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
			.getLogger(MuzindodaGalileoEnricher.class.getName());
}
