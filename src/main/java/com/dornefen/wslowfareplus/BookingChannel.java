/*
 * Write-only booking channel binding; Type and Primary are attributes, and Primary is boxed so
 * that leaving it null omits the attribute instead of writing false.
 */
package com.dornefen.wslowfareplus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class BookingChannel {

	@XmlAttribute(name = "Type")
	protected String type;
	@XmlAttribute(name = "Primary")
	protected Boolean primary;

	public void setType(String value) {
		this.type = value;
	}

	public void setPrimary(Boolean value) {
		this.primary = value;
	}
}
