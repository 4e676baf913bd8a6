/*
 * Request element naming one invoice by a string reference; findCredentialForInvoice answers with
 * a credential or throws InvoiceDoesNotExist.
 */
package com.dortanex.transit._2008a.bookingcredentialmanager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindLoginCredentialForInvoiceRequest")
public class FindLoginCredentialForInvoiceRequest {

	protected String invoice;

	public String getInvoice() {
		return invoice;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}
}
