/*
 * A Locator for an airport that carries its IATA code and a list of further Locators, so an
 * airport can nest other locations.
 */
package com.dortanex.transit._2008a.flight;

import com.dortanex.transit._2008a.Locator;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Airport")
public class Airport extends Locator {

	protected String iataCode;
	protected List<Locator> locator;

	public String getIataCode() {
		return iataCode;
	}

	public void setIataCode(String iataCode) {
		this.iataCode = iataCode;
	}

	/**
	 * Created on first call and returned live; callers append to it rather than setting it.
	 */
	public List<Locator> getLocator() {
		if (locator == null) {
			locator = new ArrayList<>();
		}
		return locator;
	}
}
