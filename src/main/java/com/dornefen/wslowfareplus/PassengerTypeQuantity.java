/*
 * Holds one passenger type code and how many passengers of it, both as attributes.
 */
package com.dornefen.wslowfareplus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class PassengerTypeQuantity {

	@XmlAttribute(name = "Code")
	protected String code;
	/**
	 * Boxed so an unset quantity is omitted instead of written as 0.
	 */
	@XmlAttribute(name = "Quantity")
	protected Integer quantity;

	public void setCode(String value) {
		this.code = value;
	}

	public void setQuantity(Integer value) {
		this.quantity = value;
	}
}
