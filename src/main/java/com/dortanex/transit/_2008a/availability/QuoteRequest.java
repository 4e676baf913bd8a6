/*
 * Carries one quote request: a company string and the Travel whose required services are to be
 * quoted. Both fields start null, and JAXB binds them directly.
 */
package com.dortanex.transit._2008a.availability;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuoteRequest")
public class QuoteRequest {

	protected String company;
	protected Travel travel;

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public Travel getTravel() {
		return travel;
	}

	public void setTravel(Travel travel) {
		this.travel = travel;
	}
}
