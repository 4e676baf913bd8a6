/*
 * One preferred airline for the request; setCode fills the Code attribute, which is omitted when
 * null.
 */
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class VendorPref {

	@XmlAttribute(name = "Code")
	protected String code;

	public void setCode(String value) {
		this.code = value;
	}
}
