package com.dornefen.wsissueticket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * Card holder; the adapter puts the holder's name in attribute BankID.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CardHolderName {

	@XmlAttribute(name = "BankID")
	protected String bankID;

	public void setBankID(String value) {
		bankID = value;
	}
}
