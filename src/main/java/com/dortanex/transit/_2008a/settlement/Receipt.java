/*
 * A PaymentResult subtype that adds a receipt number and a list of confirmed services to the
 * inherited uri, invoice and amount.
 */
package com.dortanex.transit._2008a.settlement;

import com.dortanex.transit._2008a.Service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Receipt")
public class Receipt extends PaymentResult {

	protected String receiptNumber;
	protected List<Service> confirmedService;

	public String getReceiptNumber() {
		return receiptNumber;
	}

	public void setReceiptNumber(String receiptNumber) {
		this.receiptNumber = receiptNumber;
	}

	/**
	 * Created on the first call, so it never returns null; add entries to the returned live list.
	 */
	public List<Service> getConfirmedService() {
		if (confirmedService == null) {
			confirmedService = new ArrayList<>();
		}
		return confirmedService;
	}
}
