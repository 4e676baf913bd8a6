/*
 * Reply that carries the quotes found, as Quote objects from the availability package.
 */
package com.dortanex.transit._2008a.persistence;

import com.dortanex.transit._2008a.availability.Quote;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetreiveQuotesResponse")
public class RetreiveQuotesResponse {

	protected List<Quote> quote;

	/**
	 * Never null: after unmarshalling it holds the quotes in document order, and it is empty when
	 * none came back.
	 */
	public List<Quote> getQuote() {
		if (quote == null) {
			quote = new ArrayList<>();
		}
		return quote;
	}
}
