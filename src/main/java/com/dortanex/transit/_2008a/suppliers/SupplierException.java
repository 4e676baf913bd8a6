/*
 * A plain JAXB data class pairing a supplier string with a details string. It is not a Throwable,
 * and neither field is checked or defaulted, so either may be null.
 */
package com.dortanex.transit._2008a.suppliers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierException")
public class SupplierException {

	protected String supplier;
	protected String details;

	public String getSupplier() {
		return supplier;
	}

	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}
}
