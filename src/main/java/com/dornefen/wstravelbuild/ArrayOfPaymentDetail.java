/*
 * Payment list carried by Fulfillment, with one PaymentDetail element per entry.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfPaymentDetail")
public class ArrayOfPaymentDetail {
	@XmlElement(name = "PaymentDetail")
	protected List<PaymentDetail> paymentDetail;

	/**
	 * Lazily created live list; add payments to it rather than replacing it, since no setter
	 * exists.
	 */
	public List<PaymentDetail> getPaymentDetail() {
		if (paymentDetail == null) {
			paymentDetail = new ArrayList<>();
		}
		return paymentDetail;
	}
}
