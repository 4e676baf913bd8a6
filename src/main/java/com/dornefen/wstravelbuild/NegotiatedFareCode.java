/*
 * Negotiated fare code written as the SupplierCode, Code and SecondaryCode attributes; all three
 * have setters only, and any left null are omitted.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NegotiatedFareCode")
public class NegotiatedFareCode {
	@XmlAttribute(name = "SupplierCode")
	protected String supplierCode;
	@XmlAttribute(name = "Code")
	protected String code;
	@XmlAttribute(name = "SecondaryCode")
	protected String secondaryCode;

	public void setSupplierCode(String value) { this.supplierCode = value; }
	public void setCode(String value) { this.code = value; }
	public void setSecondaryCode(String value) { this.secondaryCode = value; }
}
