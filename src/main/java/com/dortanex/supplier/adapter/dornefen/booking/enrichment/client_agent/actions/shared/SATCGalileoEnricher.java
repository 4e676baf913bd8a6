/*
 * Appends one invoice special remark to the traveller info of the air booking inside the request,
 * then returns that same changed request. The remark text is built from the customer code and
 * account number given to the constructor, plus a fixed C*MK part.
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
public class SATCGalileoEnricher implements EnrichmentAction {

	private String consultantCode;
	private String customerCode;
	private String accountNumber;

	public SATCGalileoEnricher(String customerCode, String accountNumber) {
		setCustomerCode(customerCode);
		setAccountNumber(accountNumber);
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
		// The request must not be null, and the booking message it holds is changed in place.
		OTATravelItineraryRQ rq = request.getDornefenBookingRequest();

		if (rq.getOTAAirBookRQ() != null
				&& rq.getOTAAirBookRQ().getTravelerInfo() != null) {

			// Missing details and special-remark containers are created so the add below always
			// has a list to append to.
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

			logger.log(Level.FINER, "Adding FT-V, A, C DI entry");
			SpecialRemark specialRemark = new SpecialRemark();
			specialRemark.setRemarkType(SpecialRemarkRemarkType.INVOICE);
			// For example, customer 123 and account 456 give FT-V*123 A*456 C*MK; string
			// concatenation writes a null code as the text null.
			specialRemark.setText("FT-V*" + getCustomerCode() + " A*"
					+ getAccountNumber() + " C*MK");
			// Each call appends, so applying twice to the same request leaves two identical
			// remarks.
			rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails()
					.getSpecialRemarks().getSpecialRemark().add(specialRemark);

		} else {
			// Without an air booking or traveller info, the request is returned unchanged.
			logger
					.log(
							Level.WARNING,
							"Request message does not contain Traveller info, unable to enrich with DI entries");
		}

		return rq;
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

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	private static final Logger logger = Logger
			.getLogger(SATCGalileoEnricher.class.getName());
}
