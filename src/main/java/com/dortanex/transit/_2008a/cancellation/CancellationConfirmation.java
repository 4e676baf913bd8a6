/*
 * Positive outcome of a cancellation: it adds the supplier's reference to the booking inherited
 * from CancellationResult. JAXB binds the field directly, not through the accessors.
 */
package com.dortanex.transit._2008a.cancellation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CancellationConfirmation")
public class CancellationConfirmation extends CancellationResult {

	protected String supplierReference;

	public String getSupplierReference() {
		return supplierReference;
	}

	public void setSupplierReference(String supplierReference) {
		this.supplierReference = supplierReference;
	}
}
