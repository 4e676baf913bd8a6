/*
 * A PaymentMechanism for a payment card: issuer, number, holder name, series code and a validity
 * period.
 */
package com.dortanex.transit._2008a.payment;

import com.dortanex.transit._2008a.time.BoundedTimeFrame;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Card")
public class Card extends PaymentMechanism {

	protected String issuer;
	/**
	 * Stored as a string, so leading zeros and separators are kept; this class applies no format
	 * or checksum test.
	 */
	protected String number;
	protected String cardHolderName;
	protected String seriesCode;
	protected BoundedTimeFrame validityPeriod;

	public String getIssuer() {
		return issuer;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getCardHolderName() {
		return cardHolderName;
	}

	public void setCardHolderName(String cardHolderName) {
		this.cardHolderName = cardHolderName;
	}

	public String getSeriesCode() {
		return seriesCode;
	}

	public void setSeriesCode(String seriesCode) {
		this.seriesCode = seriesCode;
	}

	/**
	 * Returned as stored; the class does not compare the period with the current date.
	 */
	public BoundedTimeFrame getValidityPeriod() {
		return validityPeriod;
	}

	public void setValidityPeriod(BoundedTimeFrame validityPeriod) {
		this.validityPeriod = validityPeriod;
	}
}
