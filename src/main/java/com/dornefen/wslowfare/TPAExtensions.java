/*
 * Holds the Provider element inside POS; the getter and setter let request code create the
 * Provider once and reach it again to fill in its details.
 */
package com.dornefen.wslowfare;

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

	public Provider getProvider() {
		return provider;
	}

	public void setProvider(Provider value) {
		this.provider = value;
	}
}
