/*
 * Request source entry. The requestor id is a child element, and the pseudo city code, ISO
 * currency and ISO country are attributes.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Source")
public class Source {
	@XmlElement(name = "RequestorID")
	protected RequestorID requestorID;
	@XmlAttribute(name = "PseudoCityCode")
	protected String pseudoCityCode;
	/**
	 * Written as the ISOCurrency attribute. A null value omits it, and the value is not checked
	 * against any currency list here.
	 */
	@XmlAttribute(name = "ISOCurrency")
	protected String isoCurrency;
	@XmlAttribute(name = "ISOCountry")
	protected String isoCountry;

	public void setRequestorID(RequestorID value) { this.requestorID = value; }
	/**
	 * The pseudo city code is the only value that can be read back from a Source.
	 */
	public String getPseudoCityCode() { return pseudoCityCode; }
	public void setPseudoCityCode(String value) { this.pseudoCityCode = value; }
	public void setISOCurrency(String value) { this.isoCurrency = value; }
	public void setISOCountry(String value) { this.isoCountry = value; }
}
