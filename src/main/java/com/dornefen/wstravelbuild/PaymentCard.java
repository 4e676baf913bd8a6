/*
 * Request-side card payment element. The holder name is written as a child element, while code,
 * number, series code and expiry are written as XML attributes.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** ExpireDate is MMYY. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentCard")
public class PaymentCard {
	@XmlElement(name = "CardHolderName")
	protected String cardHolderName;
	/**
	 * Written as the enum's XML value, such as "VI". A null code leaves the attribute out.
	 */
	@XmlAttribute(name = "CardCode")
	protected PaymentCardCardCode cardCode;
	@XmlAttribute(name = "CardNumber")
	protected String cardNumber;
	@XmlAttribute(name = "SeriesCode")
	protected String seriesCode;
	/**
	 * Kept as a plain String, so this class does not check the MMYY format.
	 */
	@XmlAttribute(name = "ExpireDate")
	protected String expireDate;

	/**
	 * Set-only. Nothing in this class reads the card values back.
	 */
	public void setCardHolderName(String value) { this.cardHolderName = value; }
	public void setCardCode(PaymentCardCardCode value) { this.cardCode = value; }
	public void setCardNumber(String value) { this.cardNumber = value; }
	public void setSeriesCode(String value) { this.seriesCode = value; }
	public void setExpireDate(String value) { this.expireDate = value; }
}
