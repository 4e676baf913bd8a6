/*
 * Write-only holder for one NegotiatedFareCode element of a pricing request, with Code and
 * SecondaryCode as attributes.
 */
package com.dornefen.wslowfareplus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class NegotiatedFareCode {

	@XmlAttribute(name = "Code")
	protected String code;
	/**
	 * Optional; left null, the attribute is not written.
	 */
	@XmlAttribute(name = "SecondaryCode")
	protected String secondaryCode;

	public void setCode(String value) {
		this.code = value;
	}

	public void setSecondaryCode(String value) {
		this.secondaryCode = value;
	}
}
