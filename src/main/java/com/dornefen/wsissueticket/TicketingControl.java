/*
 * Holds the Type attribute of a reply's TicketingControl element; getType is null when the
 * attribute is missing, so compare it with OK rather than calling methods on it.
 */
package com.dornefen.wsissueticket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class TicketingControl {

	@XmlAttribute(name = "Type")
	protected TicketingControlType type;

	public TicketingControlType getType() {
		return type;
	}

	public void setType(TicketingControlType value) {
		type = value;
	}
}
