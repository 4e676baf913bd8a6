/*
 * Wraps the payment list; ObjectFactory also declares a global Fulfillment element, so it can be
 * marshalled on its own as a JAXBElement.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Payment of the booking (also sent inside the PNR update). */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Fulfillment")
public class Fulfillment {
	@XmlElement(name = "PaymentDetails")
	protected ArrayOfPaymentDetail paymentDetails;

	public void setPaymentDetails(ArrayOfPaymentDetail value) { this.paymentDetails = value; }
}
