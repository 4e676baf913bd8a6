package com.dornefen.wsissueticket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * The PNR record locator to ticket, in attribute ID.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UniqueID {

	@XmlAttribute(name = "ID")
	protected String id;

	public String getID() {
		return id;
	}

	public void setID(String value) {
		id = value;
	}
}
