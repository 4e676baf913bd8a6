/*
 * Body of the Supplier pay operation: a list of payment groups, each pairing one payment mechanism
 * with the invoices paid through it.
 */
package com.dortanex.transit._2008a.suppliers;

import com.dortanex.transit._2008a.settlement.PaymentGroup;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierPaymentRequest")
public class SupplierPaymentRequest {

	protected List<PaymentGroup> paymentGroup;

	/**
	 * Created on the first call; callers add groups to this live list.
	 */
	public List<PaymentGroup> getPaymentGroup() {
		if (paymentGroup == null) {
			paymentGroup = new ArrayList<>();
		}
		return paymentGroup;
	}
}
