/*
 * Fare amount from the reply; both attributes are boxed and stay null when absent.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/** Amount in minor units, scaled by DecimalPlaces. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FareRS")
public class FareRS {
	/**
	 * Example: Amount 12345 with DecimalPlaces 2 means 123.45, the same as
	 * BigDecimal.valueOf(amount, decimalPlaces).
	 */
	@XmlAttribute(name = "Amount")
	protected Long amount;
	@XmlAttribute(name = "DecimalPlaces")
	protected Integer decimalPlaces;

	public Long getAmount() { return amount; }
	public Integer getDecimalPlaces() { return decimalPlaces; }
}
