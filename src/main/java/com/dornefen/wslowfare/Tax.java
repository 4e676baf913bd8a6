/*
 * Read-only tax line unmarshaled from a reply; the getters return the raw attribute values, each
 * null when its attribute is absent.
 */
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Taxes/Tax: Amount in minor units, shifted by DecimalPlaces.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Tax {

	@XmlAttribute(name = "TaxCode")
	protected String taxCode;
	/**
	 * getAmount returns this Double unscaled, so any adjustment by DecimalPlaces is left to the
	 * caller.
	 */
	@XmlAttribute(name = "Amount")
	protected Double amount;
	@XmlAttribute(name = "DecimalPlaces")
	protected Integer decimalPlaces;

	public String getTaxCode() {
		return taxCode;
	}

	public Double getAmount() {
		return amount;
	}

	public Integer getDecimalPlaces() {
		return decimalPlaces;
	}
}
