/*
 * Response element of findCredentialForBooking, holding one CredentialInfo; the field starts null
 * until set, and JAXB binds it directly.
 */
package com.dortanex.transit._2008a.bookingcredentialmanager;

import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindLoginCredentialForBookingResponse")
public class FindLoginCredentialForBookingResponse {

	protected CredentialInfo credential;

	public CredentialInfo getCredential() {
		return credential;
	}

	public void setCredential(CredentialInfo credential) {
		this.credential = credential;
	}
}
