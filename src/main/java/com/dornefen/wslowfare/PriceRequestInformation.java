/*
 * Pricing options of a request: currency, the negotiated-only flag and the pricing source become
 * attributes, while negotiated fare codes are repeated child elements added through the live list.
 */
package com.dornefen.wslowfare;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class PriceRequestInformation {

	@XmlElement(name = "NegotiatedFareCode")
	protected List<NegotiatedFareCode> negotiatedFareCode;
	@XmlAttribute(name = "CurrencyCode")
	protected String currencyCode;
	/**
	 * Boxed Boolean, so null omits NegotiatedFaresOnly, whereas a primitive field would always be
	 * written as true or false.
	 */
	@XmlAttribute(name = "NegotiatedFaresOnly")
	protected Boolean negotiatedFaresOnly;
	@XmlAttribute(name = "PricingSource")
	protected PriceRequestInformationPricingSource pricingSource;

	/**
	 * Lazily created live list; each added NegotiatedFareCode becomes one NegotiatedFareCode
	 * element, in list order, and there is no setter.
	 */
	public List<NegotiatedFareCode> getNegotiatedFareCode() {
		if (negotiatedFareCode == null) {
			negotiatedFareCode = new ArrayList<NegotiatedFareCode>();
		}
		return negotiatedFareCode;
	}

	public void setCurrencyCode(String value) {
		this.currencyCode = value;
	}

	public void setNegotiatedFaresOnly(Boolean value) {
		this.negotiatedFaresOnly = value;
	}

	public void setPricingSource(PriceRequestInformationPricingSource value) {
		this.pricingSource = value;
	}
}
