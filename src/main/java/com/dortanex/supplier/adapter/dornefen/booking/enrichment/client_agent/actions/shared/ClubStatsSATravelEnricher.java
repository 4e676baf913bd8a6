/*
 * Enriches an air booking request in place by appending a fixed series of invoice-type special
 * remarks, followed by conditional ones drawn from the booking instruction and the configured
 * customer number. apply makes sure the special request details and special remark list exist,
 * then appends in a fixed order. The order is: constant remarks, two that embed the current date,
 * an order-number remark, two customer-number remarks and a paying-company remark.
 * createSpecialRemark wraps each text as an INVOICE remark, and existing remarks are kept. If the
 * air booking part or its traveller info is missing, only a warning is logged and the request is
 * returned unchanged.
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

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ClubStatsSATravelEnricher implements EnrichmentAction {

	/**
	 * May be null, in which case the two customer remarks are skipped instead of being written
	 * with the text null.
	 */
	private String customerNumber;

	public ClubStatsSATravelEnricher(String customerNumber) {
		this.setCustomerNumber(customerNumber);
	}

	public OTATravelItineraryRQ apply(EnrichmentRequest request) {
		OTATravelItineraryRQ rq = request.getDornefenBookingRequest();

		if (rq.getOTAAirBookRQ() == null
				|| rq.getOTAAirBookRQ().getTravelerInfo() == null) {
			logger.log(
					Level.WARNING,
					"Request message does not contain Traveller info, unable to enrich with DI entries");
		} else {
			// The containers are created only when absent, so any special remarks already in the
			// list stay in front of the ones added here.
			if (rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails() == null)
				rq.getOTAAirBookRQ().getTravelerInfo()
						.setSpecialReqDetails(new SpecialReqDetails());

			if (rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails()
					.getSpecialRemarks() == null)
				rq.getOTAAirBookRQ().getTravelerInfo()
						.getSpecialReqDetails()
						.setSpecialRemarks(new ArrayOfSpecialRemark());

			logger.log(Level.FINER, "Adding DI entries to message");

			// Each add appends to the end of the same list, so the remarks reach the message in
			// exactly the order of these statements; moving a statement changes the output order.
			rq.getOTAAirBookRQ()
					.getTravelerInfo()
					.getSpecialReqDetails()
					.getSpecialRemarks()
					.getSpecialRemark()
					.add(createSpecialRemark("X*--CLHO-CU-HO000001"));
			rq.getOTAAirBookRQ()
					.getTravelerInfo()
					.getSpecialReqDetails()
					.getSpecialRemarks()
					.getSpecialRemark()
					.add(createSpecialRemark("X*--CLHO-OF-16"));
			rq.getOTAAirBookRQ()
					.getTravelerInfo()
					.getSpecialReqDetails()
					.getSpecialRemarks()
					.getSpecialRemark()
					.add(createSpecialRemark("X*--CLHO-SA-1005"));
			rq.getOTAAirBookRQ()
					.getTravelerInfo()
					.getSpecialReqDetails()
					.getSpecialRemarks()
					.getSpecialRemark()
					.add(createSpecialRemark("X*--CLHO-S2-1005"));
			rq.getOTAAirBookRQ()
					.getTravelerInfo()
					.getSpecialReqDetails()
					.getSpecialRemarks()
					.getSpecialRemark()
					.add(createSpecialRemark("X*--CLHO-EM-ROBOT"));
			rq.getOTAAirBookRQ()
					.getTravelerInfo()
					.getSpecialReqDetails()
					.getSpecialRemarks()
					.getSpecialRemark()
					.add(createSpecialRemark("X*--CLHO-PO-16/SA-1005"));
			// The pattern writes the current date as a two-digit day, an upper-cased abbreviated
			// month name from the default locale and a two-digit year, with no separators between
			// them. The clock is read separately for each dated remark, so the two could differ if
			// the call spans midnight.
			rq.getOTAAirBookRQ()
					.getTravelerInfo()
					.getSpecialReqDetails()
					.getSpecialRemarks()
					.getSpecialRemark()
					.add(createSpecialRemark(String.format(
							"X*--CLHO-WF-GALILEO/GALILEO/%1$td%1$Tb%1$ty/8/PSE ISSUE",
							new Date())));
			rq.getOTAAirBookRQ()
					.getTravelerInfo()
					.getSpecialReqDetails()
					.getSpecialRemarks()
					.getSpecialRemark()
					.add(createSpecialRemark("X*--CLHO-MF"));
			rq.getOTAAirBookRQ()
					.getTravelerInfo()
					.getSpecialReqDetails()
					.getSpecialRemarks()
					.getSpecialRemark()
					.add(createSpecialRemark("X*--CORD-OF-57"));
			rq.getOTAAirBookRQ()
					.getTravelerInfo()
					.getSpecialReqDetails()
					.getSpecialRemarks()
					.getSpecialRemark()
					.add(createSpecialRemark("X*--CORD-SA-5051"));
			rq.getOTAAirBookRQ()
					.getTravelerInfo()
					.getSpecialReqDetails()
					.getSpecialRemarks()
					.getSpecialRemark()
					.add(createSpecialRemark("X*--CORD-S2-5051"));
			rq.getOTAAirBookRQ()
					.getTravelerInfo()
					.getSpecialReqDetails()
					.getSpecialRemarks()
					.getSpecialRemark()
					.add(createSpecialRemark("X*--CORD-MF"));
			rq.getOTAAirBookRQ()
					.getTravelerInfo()
					.getSpecialReqDetails()
					.getSpecialRemarks()
					.getSpecialRemark()
					.add(createSpecialRemark("X*--CORD-PO-57/SA-5051"));
			// Uses the same day, month and year pattern as the earlier dated remark, with its own
			// new Date().
			rq.getOTAAirBookRQ()
					.getTravelerInfo()
					.getSpecialReqDetails()
					.getSpecialRemarks()
					.getSpecialRemark()
					.add(createSpecialRemark(
							String.format(
									"X*--CORD-WF-TRIPWORKS/TRIPWORKS/%1$td%1$Tb%1$ty/8/AUTOGENERATED/",
									new Date())));
			rq.getOTAAirBookRQ()
					.getTravelerInfo()
					.getSpecialReqDetails()
					.getSpecialRemarks()
					.getSpecialRemark()
					.add(createSpecialRemark("X*--MIRROR-/DPN-CORD/AUTO"));
			rq.getOTAAirBookRQ()
					.getTravelerInfo()
					.getSpecialReqDetails()
					.getSpecialRemarks()
					.getSpecialRemark()
					.add(createSpecialRemark(
							"X*--CORD-VPAY-ACAXCARD_NUMBER_PLACEHOLDER/A-1.2"));
			rq.getOTAAirBookRQ()
					.getTravelerInfo()
					.getSpecialReqDetails()
					.getSpecialRemarks()
					.getSpecialRemark()
					.add(createSpecialRemark("X*--CORD-FP-1"));

			// Added only when both an order and its number exist. The number follows "ON" with no
			// separator, so order 456 gives X*--CORD-RE-ON456.
			if (request.getBookingInstruction().getOrder() != null &&request.getBookingInstruction().getOrder().getOrderNumber() != null)
			{
				rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark().add(createSpecialRemark("X*--CORD-RE-ON" + request.getBookingInstruction().getOrder().getOrderNumber()));
			}
			
			// Both remarks carry the same customer number; for customer 123 they read
			// X*--CORD-CU-123 and X*--AC-123.
			if (getCustomerNumber() != null) {
				rq.getOTAAirBookRQ()
						.getTravelerInfo()
						.getSpecialReqDetails()
						.getSpecialRemarks()
						.getSpecialRemark()
						.add(createSpecialRemark(String.format(
								"X*--CORD-CU-%1$s", getCustomerNumber())));
				rq.getOTAAirBookRQ()
						.getTravelerInfo()
						.getSpecialReqDetails()
						.getSpecialRemarks()
						.getSpecialRemark()
						.add(createSpecialRemark(String.format(
								"X*--AC-%1$s", getCustomerNumber())));
			}
			
			// The instanceof test already excludes null. Only a company cost allocation whose
			// payment responsibility has a non-empty name adds a remark, and that name is appended
			// exactly as given.
			if (request.getBookingInstruction().getCostAllocation() != null && request.getBookingInstruction().getCostAllocation() instanceof CompanyCostAllocation)
			{
				CompanyCostAllocation costAllocation = (CompanyCostAllocation)request.getBookingInstruction().getCostAllocation();
				if (costAllocation.getPaymentResponsibility() != null && costAllocation.getPaymentResponsibility().getName() != null && !costAllocation.getPaymentResponsibility().getName().equals(""))
				{
					rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark().add(createSpecialRemark("X*--CORD-CO-" + costAllocation.getPaymentResponsibility().getName()));
				}
			}

		}

		return rq;
	}

	/**
	 * Every remark this class adds goes through here, so all of them share the INVOICE remark type
	 * and differ only in text.
	 */
	private SpecialRemark createSpecialRemark(String remark) {
		SpecialRemark specialRemark = new SpecialRemark();
		specialRemark.setRemarkType(SpecialRemarkRemarkType.INVOICE);
		specialRemark.setText(remark);

		return specialRemark;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	private static final Logger logger = Logger
			.getLogger(ClubStatsSATravelEnricher.class.getName());
}
