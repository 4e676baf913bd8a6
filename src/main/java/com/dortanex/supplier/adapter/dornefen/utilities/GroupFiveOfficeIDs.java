/*
 * Builds the supplier remarks for a booking from the order's company code. The company is looked
 * up in a shared mapper loaded from an XML mapping file, and when exactly two supplier codes come
 * back they are combined with the order number into four remarks. The name and customer code
 * properties are plain bean fields that the remark building does not read.
 */
package com.dortanex.supplier.adapter.dornefen.utilities;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.util.ResponseBuilder;
import com.dornefen.wstravelbuild.Remark;
import com.dornefen.wstravelbuild.Remarks;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GroupFiveOfficeIDs {
	

	Logger logger = Logger.getLogger(GroupFiveOfficeIDs.class.getName());
	
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	private String customerCode;

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public Remarks buildRemarks(EnrichmentRequest request) {

		// Stays null unless the mapping yields exactly two codes, so callers must handle a null
		// result.
		Remarks remarks = null;

		try {

			logger.info("Comp : " + request.getBookingInstruction().getOrder().getCompany());

			Collection<String> groupFiveCustomerCodes = groupFiveCustomerCodesMap.mapToSupplierDomain(new String[] { request
					.getBookingInstruction().getOrder().getCompany() });
			// The first code becomes the "G" remark and the second is appended to the "*ACECLN-ZA"
			// remark, so the mapper's collection order decides which is which.
			if (groupFiveCustomerCodes != null && !groupFiveCustomerCodes.isEmpty()  && groupFiveCustomerCodes.size() == 2) {
				remarks = new Remarks();

				Iterator<String> itr = groupFiveCustomerCodes.iterator();
				
				Remark rem1 = new Remark();
				rem1.setCategory("G");
				rem1.setValue(itr.next());
				remarks.getRemark().add(rem1);
				
				Remark rem2 = new Remark();
				rem2.setCategory("O");
				rem2.setValue("ORDER NUMBER:"+request.getBookingInstruction().getOrder().getOrderNumber() );
				remarks.getRemark().add(rem2);
				
				Remark rem3 = new Remark();
				rem3.setValue("*ACECLN-ZA" + itr.next());
				remarks.getRemark().add(rem3);
				
				// Adding ORDER NUMBER
				Remark rem4 = new Remark();
				rem4.setValue("*ACECRM-ORDER:" + request.getBookingInstruction().getOrder().getOrderNumber());
				remarks.getRemark().add(rem4);
		

			}

		} catch (Exception e) {
			// The exception is not rethrown, so a failure partway through returns the remarks
			// added so far.
			logger.log(Level.INFO, "There was a problem creating the special request details for Group Five", e);
		}
		return remarks;

	}
	
	/**
	 * Static, so the mapping file is loaded once through ResponseBuilder's class loader and shared
	 * by every instance.
	 */
	private static SupplierConceptMapper groupFiveCustomerCodesMap = SupplierConceptMapperFactory.getInstance()
			.getSupplierConceptMapper("mappings/groupFiveOfficeIdsMap.xml",
					ResponseBuilder.class.getClassLoader());

}
