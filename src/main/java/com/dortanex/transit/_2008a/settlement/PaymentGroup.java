/*
 * Binds one payment mechanism to the list of payment instructions paid through it, so one group
 * can cover several invoices.
 */
package com.dortanex.transit._2008a.settlement;

import com.dortanex.transit._2008a.payment.PaymentMechanism;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentGroup")
public class PaymentGroup {

	protected PaymentMechanism paymentMechanism;
	protected List<PaymentInstruction> paymentInstruction;

	public PaymentMechanism getPaymentMechanism() {
		return paymentMechanism;
	}

	public void setPaymentMechanism(PaymentMechanism paymentMechanism) {
		this.paymentMechanism = paymentMechanism;
	}

	/**
	 * Never returns null, because the list is created on the first call. The list is returned
	 * live, so callers add instructions to it; there is no setter, and JAXB fills the field
	 * directly.
	 */
	public List<PaymentInstruction> getPaymentInstruction() {
		if (paymentInstruction == null) {
			paymentInstruction = new ArrayList<>();
		}
		return paymentInstruction;
	}
}
