/*
 * Single-constant XML enumeration for the ticket type.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TicketingTicketType")
@XmlEnum
public enum TicketingTicketType {
	@XmlEnumValue("eTicket") E_TICKET("eTicket");

	private final String value;

	TicketingTicketType(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}

	/**
	 * Matches only "eTicket" exactly. valueOf would need "E_TICKET", and null or any other string
	 * throws IllegalArgumentException.
	 */
	public static TicketingTicketType fromValue(String value) {
		for (TicketingTicketType c : values()) {
			if (c.value.equals(value)) {
				return c;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
