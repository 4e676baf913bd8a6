/*
 * Enriches an outgoing air booking request in place by appending two free-text remarks to the
 * traveller's special request details. The first is built from the configured customer number plus
 * the order number and paying company name found in the booking instruction; the second is fixed.
 * apply reads the booking request from the EnrichmentRequest, creates the SpecialReqDetails and
 * Remarks containers when absent, and returns the same request object. When the air booking part
 * or its traveller info is missing, it only logs a warning and returns the request unchanged.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.transit._2008a.corporate.CompanyCostAllocation;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.Remark;
import com.dornefen.wstravelbuild.Remarks;
import com.dornefen.wstravelbuild.SpecialReqDetails;

import java.util.logging.Level;
import java.util.logging.Logger;

public class BangyTravelAmadeusEnricher implements EnrichmentAction {

	/**
	 * Set through the constructor or the setter and concatenated after "*A=" as is, so a null
	 * value would appear in the remark as the text null.
	 */
	private String customerNumber;

	public BangyTravelAmadeusEnricher(String customerNumber) {
		this.setCustomerNumber(customerNumber);
	}

	public OTATravelItineraryRQ apply(EnrichmentRequest request) {
		OTATravelItineraryRQ otaReq = request.getDornefenBookingRequest();

		if (otaReq.getOTAAirBookRQ() == null
				|| otaReq.getOTAAirBookRQ().getTravelerInfo() == null) {
			logger.log(
					Level.WARNING,
					"Request message does not contain Traveller info, unable to enrich");
		} else {
			// The containers are created only when absent, so remarks already in the list are kept
			// and the new ones are appended after them.
			if (otaReq.getOTAAirBookRQ().getTravelerInfo()
					.getSpecialReqDetails() == null)
				otaReq.getOTAAirBookRQ().getTravelerInfo()
						.setSpecialReqDetails(new SpecialReqDetails());

			if (otaReq.getOTAAirBookRQ().getTravelerInfo()
					.getSpecialReqDetails().getRemarks() == null)
				otaReq.getOTAAirBookRQ().getTravelerInfo()
						.getSpecialReqDetails().setRemarks(new Remarks());

			logger.log(Level.FINER,
					"Adding Acme Holdings/Northwind-specific DI entries to message");

			String remark;
			// For example, customer 123, order 456 and payer name Finance give "*A=123 C=SS W=001
			// M=456 O=Finance". Without an order number, or with a null or empty payer name, that
			// part is left out.
			remark = "*A=" + getCustomerNumber();
			remark += " C=SS";
			remark += " W=001";

			if (request.getBookingInstruction().getOrder() != null && request.getBookingInstruction().getOrder().getOrderNumber() != null)
			{
				remark += " M=" + request.getBookingInstruction().getOrder().getOrderNumber();
			}
			// The instanceof test already rules out null, and only a company cost allocation
			// carries a payment responsibility, so other allocation types add nothing.
			if (request.getBookingInstruction().getCostAllocation() != null
					&& request.getBookingInstruction().getCostAllocation() instanceof CompanyCostAllocation) {
				CompanyCostAllocation costAllocation = (CompanyCostAllocation) request.getBookingInstruction().getCostAllocation();
				if (costAllocation.getPaymentResponsibility() != null && costAllocation.getPaymentResponsibility().getName() != null && !costAllocation.getPaymentResponsibility().getName().equals(""))
				{
					remark += " O=" + costAllocation.getPaymentResponsibility().getName();
				}
				
			}

			Remark remarkObject = new Remark();
			remarkObject.setValue(remark);
			otaReq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getRemarks().getRemark().add(remarkObject);

			// Added after the customer remark, so both land at the end of the list in this order.
			Remark remarkRMZ = new Remark();
			remarkRMZ.setValue("RMZ CONTENT*MINIRULES");
			otaReq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getRemarks().getRemark().add(remarkRMZ);
		}

		return otaReq;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	private static final Logger logger = Logger
			.getLogger(BangyTravelAmadeusEnricher.class.getName());
}
