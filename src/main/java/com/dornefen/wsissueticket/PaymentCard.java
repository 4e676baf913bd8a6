/*
 * Card payment for a ticket request: the holder as a child element and the card data as
 * attributes. There are only setters, so a PaymentCard is built by the caller and only written
 * out.
 */
package com.dornefen.wsissueticket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * The paying card; ExpireDate is MMYY.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PaymentCard {

	@XmlElement(name = "CardHolderName")
	protected CardHolderName cardHolderName;
	/**
	 * Written as the enum constant name, for example VI, because the enum declares no other XML
	 * values.
	 */
	@XmlAttribute(name = "CardCode")
	protected PaymentCardCardCode cardCode;
	@XmlAttribute(name = "CardNumber")
	protected String cardNumber;
	@XmlAttribute(name = "SeriesCode")
	protected String seriesCode;
	@XmlAttribute(name = "ExpireDate")
	protected String expireDate;
	@XmlAttribute(name = "ConfirmationNumber")
	protected String confirmationNumber;

	public void setCardHolderName(CardHolderName value) {
		cardHolderName = value;
	}

	public void setCardCode(PaymentCardCardCode value) {
		cardCode = value;
	}

	public void setCardNumber(String value) {
		cardNumber = value;
	}

	public void setSeriesCode(String value) {
		seriesCode = value;
	}

	/**
	 * Stored as given, with no format check.
	 */
	public void setExpireDate(String value) {
		expireDate = value;
	}

	public void setConfirmationNumber(String value) {
		confirmationNumber = value;
	}
}
