/*
 * Wraps the cancel request's Provider element under POS.
 */
package com.dornefen.wspnrcancel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class TPAExtensions {

	/**
	 * A null provider still writes an empty TPA_Extensions element if this object is set on POS.
	 */
	@XmlElement(name = "Provider")
	protected Provider provider;

	public void setProvider(Provider value) {
		provider = value;
	}
}
