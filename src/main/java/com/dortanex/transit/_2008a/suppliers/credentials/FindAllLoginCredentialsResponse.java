/*
 * Body answering findAllLoginCredentials, listing CredentialInfo entries. Each entry has its own
 * uri, name, corporate info, rate type and supplier-specific credential element.
 */
package com.dortanex.transit._2008a.suppliers.credentials;

import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindAllLoginCredentialsResponse")
public class FindAllLoginCredentialsResponse {

	protected List<CredentialInfo> loginCredentials;

	/**
	 * Never null; an absent list reads as empty.
	 */
	public List<CredentialInfo> getLoginCredentials() {
		if (loginCredentials == null) {
			loginCredentials = new ArrayList<>();
		}
		return loginCredentials;
	}
}
