/*
 * A CommunicationChannel for a telephone number split into country code, area code, local number
 * and extension, each kept as a separate optional string.
 */
package com.dortanex.transit._2008a.contact;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Telephone")
public class Telephone extends CommunicationChannel {

	/**
	 * Strings rather than numbers, so leading zeros and a leading "+" survive a round trip; a null
	 * part is left out of the XML.
	 */
	protected String countryCode;
	protected String areaCode;
	protected String localNumber;
	protected String internalExtensionNumber;

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getLocalNumber() {
		return localNumber;
	}

	public void setLocalNumber(String localNumber) {
		this.localNumber = localNumber;
	}

	public String getInternalExtensionNumber() {
		return internalExtensionNumber;
	}

	public void setInternalExtensionNumber(String internalExtensionNumber) {
		this.internalExtensionNumber = internalExtensionNumber;
	}
}
