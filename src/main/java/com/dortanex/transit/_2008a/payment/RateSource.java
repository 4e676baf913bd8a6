/*
 * Source of a rate: its owner, a credential, a name, and whether the rate is published or private.
 */
package com.dortanex.transit._2008a.payment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RateSource")
public class RateSource {

	protected String rateOwner;
	protected String credential;
	protected String name;
	/**
	 * Null when not stated; JAXB then leaves the element out, which is distinct from either enum
	 * constant.
	 */
	protected RateType rateType;

	public String getRateOwner() {
		return rateOwner;
	}

	public void setRateOwner(String rateOwner) {
		this.rateOwner = rateOwner;
	}

	public String getCredential() {
		return credential;
	}

	public void setCredential(String credential) {
		this.credential = credential;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public RateType getRateType() {
		return rateType;
	}

	public void setRateType(RateType rateType) {
		this.rateType = rateType;
	}
}
