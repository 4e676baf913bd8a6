/*
 * A PaymentResult subtype that adds reference and description strings. It is a JAXB data class,
 * not a Throwable, so it arrives inside a payment response list rather than being thrown.
 */
package com.dortanex.transit._2008a.settlement;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentException")
public class PaymentException extends PaymentResult {

	protected String reference;
	protected String description;

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
