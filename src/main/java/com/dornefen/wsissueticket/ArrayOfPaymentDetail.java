/*
 * Wraps the PaymentDetails list of a Fulfillment, one PaymentDetail element per entry; JAXB binds
 * the field directly.
 */
package com.dornefen.wsissueticket;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfPaymentDetail {

	@XmlElement(name = "PaymentDetail")
	protected List<PaymentDetail> paymentDetail;

	/**
	 * Creates the list on first call and returns that live list, so callers add entries to it;
	 * there is no setter.
	 */
	public List<PaymentDetail> getPaymentDetail() {
		if (paymentDetail == null) paymentDetail = new ArrayList<PaymentDetail>();
		return paymentDetail;
	}
}
