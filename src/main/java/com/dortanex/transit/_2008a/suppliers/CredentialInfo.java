package com.dortanex.transit._2008a.suppliers;

import com.dortanex.transit._2008a.payment.RateType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A login credential at a supplier; the credential itself is supplier-specific XML (a DOM Element once unmarshalled).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CredentialInfo")
public class CredentialInfo {

	protected String uri;
	protected String name;
	protected String corporateInfo;
	protected RateType rateType;
	/** Any one XML element, kept as itself: a DOM Element, or a JAXB object if the context knows its element. */
	@XmlAnyElement(lax = true)
	protected Object credential;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCorporateInfo() {
		return corporateInfo;
	}

	public void setCorporateInfo(String corporateInfo) {
		this.corporateInfo = corporateInfo;
	}

	public RateType getRateType() {
		return rateType;
	}

	public void setRateType(RateType rateType) {
		this.rateType = rateType;
	}

	public Object getCredential() {
		return credential;
	}

	public void setCredential(Object credential) {
		this.credential = credential;
	}
}
