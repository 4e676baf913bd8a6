package com.dornefen.wsissueticket;

import javax.xml.bind.annotation.XmlEnum;

/**
 * Outcome of ticketing; any other value on the wire reads as null (not OK).
 */
@XmlEnum
public enum TicketingControlType {

	OK;

	public String value() {
		return name();
	}

	public static TicketingControlType fromValue(String v) {
		return valueOf(v);
	}
}
