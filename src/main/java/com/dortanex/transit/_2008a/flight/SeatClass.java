/*
 * Seat class given as a standard IndustrySeatClass, a provider-specific code, or both; the two
 * fields are independent and either may be null.
 */
package com.dortanex.transit._2008a.flight;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatClass")
public class SeatClass {

	protected IndustrySeatClass industryClass;
	/**
	 * Free text beside the enum, for class codes the three enum constants cannot express.
	 */
	protected String providerSpecificClass;

	public IndustrySeatClass getIndustryClass() {
		return industryClass;
	}

	public void setIndustryClass(IndustrySeatClass industryClass) {
		this.industryClass = industryClass;
	}

	public String getProviderSpecificClass() {
		return providerSpecificClass;
	}

	public void setProviderSpecificClass(String providerSpecificClass) {
		this.providerSpecificClass = providerSpecificClass;
	}
}
