/*
 * A CommunicationChannel for e-mail that adds one address string to the inherited role; the
 * address is stored as given, with no format check.
 */
package com.dortanex.transit._2008a.contact;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EMail")
public class EMail extends CommunicationChannel {

	protected String address;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
