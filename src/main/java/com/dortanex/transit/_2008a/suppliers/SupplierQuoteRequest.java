/*
 * Body of provideQuote, wrapping a single availability QuoteRequest. If quoteRequest is null, its
 * element is left out of the marshalled XML.
 */
package com.dortanex.transit._2008a.suppliers;

import com.dortanex.transit._2008a.availability.QuoteRequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierQuoteRequest")
public class SupplierQuoteRequest {

	protected QuoteRequest quoteRequest;

	public QuoteRequest getQuoteRequest() {
		return quoteRequest;
	}

	public void setQuoteRequest(QuoteRequest quoteRequest) {
		this.quoteRequest = quoteRequest;
	}
}
