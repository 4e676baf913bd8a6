/*
 * Body answering provideQuote, wrapping one availability QuoteResponse inside an element of the
 * suppliers namespace. A null quoteResponse marshals as an empty wrapper.
 */
package com.dortanex.transit._2008a.suppliers;

import com.dortanex.transit._2008a.availability.QuoteResponse;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierQuoteResponse")
public class SupplierQuoteResponse {

	protected QuoteResponse quoteResponse;

	public QuoteResponse getQuoteResponse() {
		return quoteResponse;
	}

	public void setQuoteResponse(QuoteResponse quoteResponse) {
		this.quoteResponse = quoteResponse;
	}
}
