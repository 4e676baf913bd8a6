/*
 * JAXB binding of UniqueID with the String attributes Type and ID; only ID has a getter.
 */
package com.dornefen.wsupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * The PNR record locator in attribute ID (Type "21").
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UniqueIDType {

	@XmlAttribute(name = "Type")
	protected String type;
	@XmlAttribute(name = "ID")
	protected String id;

	public void setType(String value) {
		type = value;
	}

	/**
	 * Null until it is set or unmarshalled from an ID attribute.
	 */
	public String getID() {
		return id;
	}

	public void setID(String value) {
		id = value;
	}
}
