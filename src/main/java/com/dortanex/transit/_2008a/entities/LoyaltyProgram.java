/*
 * An Affiliation that records membership of a loyalty scheme: the provider and the member's
 * number.
 */
package com.dortanex.transit._2008a.entities;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LoyaltyProgram")
public class LoyaltyProgram extends Affiliation {

	protected String provider;
	/**
	 * Kept as a string, so any letters or leading zeros in the number survive.
	 */
	protected String loyaltyNumber;

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getLoyaltyNumber() {
		return loyaltyNumber;
	}

	public void setLoyaltyNumber(String loyaltyNumber) {
		this.loyaltyNumber = loyaltyNumber;
	}
}
