/*
 * A CostAllocation that assigns payment to a CostCentre. CostAllocation lists this class in
 * @XmlSeeAlso, so contexts built from the base recognise it.
 */
package com.dortanex.transit._2008a.corporate;

import com.dortanex.transit._2008a.payment.CostAllocation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompanyCostAllocation")
public class CompanyCostAllocation extends CostAllocation {

	/**
	 * A null centre is marshalled as an absent element.
	 */
	protected CostCentre paymentResponsibility;

	public CostCentre getPaymentResponsibility() {
		return paymentResponsibility;
	}

	public void setPaymentResponsibility(CostCentre paymentResponsibility) {
		this.paymentResponsibility = paymentResponsibility;
	}
}
