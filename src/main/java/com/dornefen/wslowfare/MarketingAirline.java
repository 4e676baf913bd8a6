/*
 * Read-only binding of an element whose text becomes value and whose Code and CompanyShortName
 * attributes fill the other two fields; an absent attribute leaves its field null.
 */
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * Airline code and short name as attributes, airline name as text content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class MarketingAirline {

	@XmlValue
	protected String value;
	@XmlAttribute(name = "Code")
	protected String code;
	@XmlAttribute(name = "CompanyShortName")
	protected String companyShortName;

	public String getValue() {
		return value;
	}

	public String getCode() {
		return code;
	}

	public String getCompanyShortName() {
		return companyShortName;
	}
}
