/*
 * Wraps the Provider element under POS; with provider left null, an empty TPA_Extensions element
 * is still written.
 */
package com.dornefen.wslowfareplus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * POS/TPA_Extensions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class TPAExtensions {

	@XmlElement(name = "Provider")
	protected Provider provider;

	public void setProvider(Provider value) {
		this.provider = value;
	}
}
