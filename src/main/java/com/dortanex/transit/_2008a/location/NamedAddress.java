/*
 * A Locator extended with a country string. It lives in the location package, so its own elements
 * are qualified in that package's namespace.
 */
package com.dortanex.transit._2008a.location;

import com.dortanex.transit._2008a.Locator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NamedAddress")
public class NamedAddress extends Locator {

	protected String country;

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}
