/*
 * Body answering pay, holding PaymentResult entries, each a Receipt or a PaymentException told
 * apart by xsi:type.
 */
package com.dortanex.transit._2008a.suppliers;

import com.dortanex.transit._2008a.settlement.PaymentResult;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierPaymentResponse")
public class SupplierPaymentResponse {

	protected List<PaymentResult> paymentResults;

	/**
	 * Never null; check each entry's subtype with instanceof.
	 */
	public List<PaymentResult> getPaymentResults() {
		if (paymentResults == null) {
			paymentResults = new ArrayList<>();
		}
		return paymentResults;
	}
}
