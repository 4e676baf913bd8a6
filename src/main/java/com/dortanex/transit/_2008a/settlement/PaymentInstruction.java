/*
 * States an amount to pay against one invoice; a PaymentGroup holds a list of these.
 */
package com.dortanex.transit._2008a.settlement;

import com.dortanex.transit._2008a.payment.Cost;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentInstruction")
public class PaymentInstruction {

	/**
	 * The invoice is a plain string, and a null field is left out of the XML.
	 */
	protected String invoice;
	protected Cost amount;

	public String getInvoice() {
		return invoice;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}

	public Cost getAmount() {
		return amount;
	}

	public void setAmount(Cost amount) {
		this.amount = amount;
	}
}
