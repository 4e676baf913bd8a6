/*
 * Read-only amount binding; both getters return boxed values exactly as unmarshaled, null when the
 * attribute is absent, and no scaling by DecimalPlaces is done here.
 */
package com.dornefen.wslowfareplus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * ItinTotalFare/BaseFare and TotalFare: Amount in minor units, shifted by DecimalPlaces.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Fare {

	@XmlAttribute(name = "Amount")
	protected Double amount;
	@XmlAttribute(name = "DecimalPlaces")
	protected Integer decimalPlaces;

	public Double getAmount() {
		return amount;
	}

	public Integer getDecimalPlaces() {
		return decimalPlaces;
	}
}
