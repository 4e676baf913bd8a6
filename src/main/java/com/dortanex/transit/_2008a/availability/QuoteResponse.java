/*
 * Gathers the answer to a quote request in three lists: availability groups pairing requested
 * services with those found, priced quotes, and supplier exceptions. Each getter creates its list
 * on first call and returns it live, so a response read without any of these parts yields empty
 * lists rather than null.
 */
package com.dortanex.transit._2008a.availability;

import com.dortanex.transit._2008a.suppliers.SupplierException;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuoteResponse")
public class QuoteResponse {

	protected List<ServiceAvailabilityGroup> availability;
	protected List<Quote> quote;
	/**
	 * Held next to the quotes, so one response can report results and supplier errors together.
	 */
	protected List<SupplierException> supplierException;

	public List<ServiceAvailabilityGroup> getAvailability() {
		if (availability == null) {
			availability = new ArrayList<>();
		}
		return availability;
	}

	public List<Quote> getQuote() {
		if (quote == null) {
			quote = new ArrayList<>();
		}
		return quote;
	}

	public List<SupplierException> getSupplierException() {
		if (supplierException == null) {
			supplierException = new ArrayList<>();
		}
		return supplierException;
	}
}
