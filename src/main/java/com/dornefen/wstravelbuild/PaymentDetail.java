/*
 * Request wrapper holding one PaymentCard. It is set-only, because JAXB reads the field directly
 * when writing.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentDetail")
public class PaymentDetail {
	@XmlElement(name = "PaymentCard")
	protected PaymentCard paymentCard;

	public void setPaymentCard(PaymentCard value) { this.paymentCard = value; }
}
