/*
 * Request block holding a repeated list of NegotiatedFareCode elements.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceRequestInformation")
public class PriceRequestInformation {
	@XmlElement(name = "NegotiatedFareCode")
	protected List<NegotiatedFareCode> negotiatedFareCode;

	/**
	 * Creates the list on first use and returns the live list. Codes are added with
	 * getNegotiatedFareCode().add(...), because there is no setter.
	 */
	public List<NegotiatedFareCode> getNegotiatedFareCode() {
		if (negotiatedFareCode == null) {
			negotiatedFareCode = new ArrayList<>();
		}
		return negotiatedFareCode;
	}
}
