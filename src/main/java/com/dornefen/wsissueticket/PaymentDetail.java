/*
 * Pairs one PaymentCard with a PaymentDetail element in the PaymentDetails list; the card is set
 * before marshalling.
 */
package com.dornefen.wsissueticket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class PaymentDetail {

	@XmlElement(name = "PaymentCard")
	protected PaymentCard paymentCard;

	public void setPaymentCard(PaymentCard value) {
		paymentCard = value;
	}
}
