package com.dortanex.supplier.adapter.dornefen.payment;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Exception thrown when an invoice has not yet been paid,
 * but for which payment has come after the due date.
 */
@SuppressWarnings("serial")
public class InvoiceExpiredException extends Exception {
	private String invoiceURI;
	private XMLGregorianCalendar dueDate;
	
	/**
	 * Keeps the URI and due date as fields so callers can read them without parsing the message.
	 * The due date appears in the message in its toString form.
	 */
	public InvoiceExpiredException(String uri, XMLGregorianCalendar dueDate) {
		super("Invoice " + uri + " can no longer be paid, as it was due by: " + dueDate);
		this.invoiceURI = uri;
		this.dueDate    = dueDate;
	}
	
	public String getInvoiceURI() {
		return invoiceURI;
	}
	
	public XMLGregorianCalendar getDueDate() {
		return dueDate;
	}
}
