/*
 * Builds a single invoice special remark out of slash-separated segments and appends it to the
 * traveller info of the air booking in the request, which is changed in place and returned. The
 * segments come in a fixed order: the customer code, a fixed /RTL, an optional order number, a
 * fixed /S55 and an optional company payment-responsibility name. The customer and consultant
 * codes are fixed by the constructor, and the remark text reads only the customer code.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.transit._2008a.corporate.CompanyCostAllocation;
import com.dornefen.wstravelbuild.ArrayOfSpecialRemark;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.SpecialRemark;
import com.dornefen.wstravelbuild.SpecialRemarkRemarkType;
import com.dornefen.wstravelbuild.SpecialReqDetails;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Galileo 58K DI Entry enricher (general applicability)
 */
public class SandownGalileo58KEnricher implements EnrichmentAction {

	private String consultantCode;
	private String customerCode;

	public SandownGalileo58KEnricher(String customerCode, String consultantCode) {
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
		// The request must not be null, and its booking message is the object changed and
		// returned.
		OTATravelItineraryRQ rq = request.getDornefenBookingRequest();

		if (rq.getOTAAirBookRQ() != null
				&& rq.getOTAAirBookRQ().getTravelerInfo() != null) {

			// Containers are created when missing so the add below cannot meet a null list.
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

			SpecialRemark specialRemark = new SpecialRemark();
			specialRemark.setRemarkType(SpecialRemarkRemarkType.INVOICE);

			logger.log(Level.FINER, "Adding FT-C (Account Number) DI entry");
			// A null customer code is written as the text null.
			String diEntries = "FT-/C"	+ getCustomerCode();
			
			diEntries += "/RTL";

			logger.log(Level.FINER, "Adding O (Order Number) DI entry");
			// Without an order or an order number, the /O segment is left out.
			if (request.getBookingInstruction() != null && request
										.getBookingInstruction().getOrder() != null && request
										.getBookingInstruction().getOrder().getOrderNumber() != null) {
				// For example, customer 123 and order 9 give FT-/C123/RTL/O9 at this point.
				diEntries += "/O" + request
						.getBookingInstruction().getOrder().getOrderNumber();
			}

			// This fixed segment always comes after the optional order segment and before any /CC
			// segment.
			diEntries += "/S55";
						
			// Other allocation kinds add no /CC segment.
			if (request.getBookingInstruction() != null
					&& request.getBookingInstruction().getCostAllocation() != null
					&& (request
							.getBookingInstruction().getCostAllocation() instanceof CompanyCostAllocation)) {
				CompanyCostAllocation costAllocation = (CompanyCostAllocation) request
						.getBookingInstruction().getCostAllocation();
				// Both the payment responsibility and its name must be present, or the text ends
				// at /S55.
				if (costAllocation.getPaymentResponsibility() != null
						&& costAllocation.getPaymentResponsibility().getName() != null) {
					// For example, a company name X completes the earlier example as
					// FT-/C123/RTL/O9/S55/CCX.
					diEntries += "/CC" + costAllocation.getPaymentResponsibility().getName();
				}
			}
			
			specialRemark.setText(diEntries);
			// The remark is appended to any special remarks already present, so repeated calls add
			// duplicates.
			rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails()
					.getSpecialRemarks().getSpecialRemark().add(specialRemark);

		} else {
			// Without an air booking or traveller info, nothing is changed.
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

	private static final Logger logger = Logger
			.getLogger(SandownGalileo58KEnricher.class.getName());
}
