package com.dornefen.wsissueticket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Ticketed fare; Amount is a decimal in major units (e.g. "1234.50").
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Fare {

	@XmlAttribute(name = "Amount")
	protected String amount;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String value) {
		amount = value;
	}
}
