/*
 * Pairs an identifier string with the name of the scheme that issued it; JAXB reads and writes
 * both fields directly, and both start null until set.
 */
package com.dortanex.transit._2008a;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndustryIdentifier")
public class IndustryIdentifier {

	protected String identificationScheme;
	/**
	 * Only meaningful together with identificationScheme, since the same value can recur under
	 * different schemes.
	 */
	protected String identifier;

	public String getIdentificationScheme() {
		return identificationScheme;
	}

	public void setIdentificationScheme(String identificationScheme) {
		this.identificationScheme = identificationScheme;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
}
