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
 * This enricher will add the appropriate dynamic invoice (DI) entries to the special remarks of bookings made through galileo destined for Tourvest.
 */
public class TourvestGalileoMassmartEnricher implements EnrichmentAction {
	public TourvestGalileoMassmartEnricher(final String customerCode) {
		this.setCustomerCode(customerCode);
	}

	@Override
	public OTATravelItineraryRQ apply(final EnrichmentRequest request) {
		final OTATravelItineraryRQ rq = request.getDornefenBookingRequest();
		if (rq.getOTAAirBookRQ() != null && rq.getOTAAirBookRQ().getTravelerInfo() != null) {
			if (rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails() == null) {
				rq.getOTAAirBookRQ().getTravelerInfo().setSpecialReqDetails(new SpecialReqDetails());
			}
			if (rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks() == null) {
				rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().setSpecialRemarks(new ArrayOfSpecialRemark());
			}
			logger.log(Level.FINER, "Adding DI entries to message");
			rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark().add(createSpecialRemark("FT-BAMOELESTH"));
			rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark().add(createSpecialRemark("FT-BR3CA4/"));
			// This needs a booking instruction with an order; without an order number the entry is
			// left out. The separator here is '-', where the other Galileo enricher uses ':'.
			if (request.getBookingInstruction().getOrder().getOrderNumber() != null) {
				rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark().add(
						createSpecialRemark("FT-CRM/ORDER-" + request.getBookingInstruction().getOrder().getOrderNumber()));
			}
			// TODO (code smell) violation of law of demeter
			if (request.getBookingInstruction().getCostAllocation() != null
					&& request.getBookingInstruction().getCostAllocation() instanceof CompanyCostAllocation) {
				// Only a CompanyCostAllocation supplies the payment responsibility for the cost
				// entry. A missing allocation or any other allocation type adds nothing.
				final CompanyCostAllocation costAllocation = (CompanyCostAllocation) request.getBookingInstruction().getCostAllocation();
				// A null or empty name skips the entry; for example, the name "ABC" gives
				// "FT-CRM/COST-ABC".
				if (costAllocation.getPaymentResponsibility() != null && costAllocation.getPaymentResponsibility().getName() != null
						&& !costAllocation.getPaymentResponsibility().getName().equals("")) {
					rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark()
					.add(createSpecialRemark("FT-CRM/COST-" + costAllocation.getPaymentResponsibility().getName()));
				}
			}
			// The constructor's customer code becomes "FT-SA-" plus the code; a null code skips
			// this entry.
			if (this.getCustomerCode() != null) {
				rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark()
				.add(createSpecialRemark("FT-SA-" + this.getCustomerCode()));
			}
			// These two entries are always written last, after any optional ones.
			rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark().add(createSpecialRemark("FT-INV1"));
			rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark().add(createSpecialRemark("FT-SCHNOT"));
		} else {
			logger.log(Level.WARNING, "Request message does not contain Traveller info, unable to enrich with DI entries");
		}
		return rq;
	}

	/**
	 * Helper method to convert a String remark into an invoice SpecialRemark Object
	 * @param remark Takes in the remark string
	 * @return  SpecialRemark
	 */
	private SpecialRemark createSpecialRemark(final String remark){
		// Each call returns a new object with the INVOICE type.
		final SpecialRemark specialRemark = new SpecialRemark();
		specialRemark.setRemarkType(SpecialRemarkRemarkType.INVOICE);
		specialRemark.setText(remark);
		return specialRemark;
	}

	/**
	 * CustomerCode is added to the remarks as the FT-SA entry.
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
	private static final Logger logger = Logger.getLogger(TourvestGalileoMassmartEnricher.class.getName());
}
