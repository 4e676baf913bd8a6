/*
 * Write-only request binding: setSecondaryCode fills the SecondaryCode attribute, and a null value
 * leaves the attribute out of the marshaled element.
 */
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class NegotiatedFareCode {

	@XmlAttribute(name = "SecondaryCode")
	protected String secondaryCode;

	public void setSecondaryCode(String value) {
		this.secondaryCode = value;
	}
}
