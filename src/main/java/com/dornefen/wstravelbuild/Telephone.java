/*
 * Telephone entry expressed entirely as attributes: location type, country access code, number,
 * extension and a formatted flag.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Telephone")
public class Telephone {
	@XmlAttribute(name = "PhoneLocationType")
	protected String phoneLocationType;
	@XmlAttribute(name = "CountryAccessCode")
	protected String countryAccessCode;
	@XmlAttribute(name = "PhoneNumber")
	protected String phoneNumber;
	@XmlAttribute(name = "Extension")
	protected String extension;
	/**
	 * A boxed Boolean, so leaving it null omits FormattedInd, while false still writes the
	 * attribute.
	 */
	@XmlAttribute(name = "FormattedInd")
	protected Boolean formattedInd;

	public void setPhoneLocationType(String value) { this.phoneLocationType = value; }
	public void setCountryAccessCode(String value) { this.countryAccessCode = value; }
	/**
	 * The phone number is the only field that can be read back through a getter.
	 */
	public String getPhoneNumber() { return phoneNumber; }
	public void setPhoneNumber(String value) { this.phoneNumber = value; }
	public void setExtension(String value) { this.extension = value; }
	public void setFormattedInd(Boolean value) { this.formattedInd = value; }
}
