/*
 * Body of findAllLoginCredentials, holding supplierInfo and corporateInfo strings. Nothing here
 * requires either one, and a null field is simply left out of the XML.
 */
package com.dortanex.transit._2008a.suppliers.credentials;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindAllLoginCredentialsRequest")
public class FindAllLoginCredentialsRequest {

	protected String supplierInfo;
	protected String corporateInfo;

	public String getSupplierInfo() {
		return supplierInfo;
	}

	public void setSupplierInfo(String supplierInfo) {
		this.supplierInfo = supplierInfo;
	}

	public String getCorporateInfo() {
		return corporateInfo;
	}

	public void setCorporateInfo(String corporateInfo) {
		this.corporateInfo = corporateInfo;
	}
}
