/*
 * Detail bean for the NoSuchInvoice SOAP fault. It holds the invoice string the lookup failed on,
 * and JAXB serialises it from the field.
 */
package com.dortanex.transit._2008a.persistence;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fault bean: the invoice (URI) is not stored.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NoSuchInvoice")
public class NoSuchInvoice {

	protected String invoice;

	public String getInvoice() {
		return invoice;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}
}
