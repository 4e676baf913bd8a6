package com.dornefen.wsissueticket;

import javax.xml.bind.annotation.XmlEnum;

/**
 * Card codes; mappings/cardTypes.xml maps card issuers to these constant names.
 */
@XmlEnum
public enum PaymentCardCardCode {

	AX, CA, DC, VI;

	public String value() {
		return name();
	}

	public static PaymentCardCardCode fromValue(String v) {
		return valueOf(v);
	}
}
