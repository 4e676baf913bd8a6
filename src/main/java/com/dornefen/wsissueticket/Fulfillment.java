/*
 * Carries the payment details of a ticket request; it is set in code and read back only by JAXB
 * when marshalling.
 */
package com.dornefen.wsissueticket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Fulfillment {

	@XmlElement(name = "PaymentDetails")
	protected ArrayOfPaymentDetail paymentDetails;

	public void setPaymentDetails(ArrayOfPaymentDetail value) {
		paymentDetails = value;
	}
}
