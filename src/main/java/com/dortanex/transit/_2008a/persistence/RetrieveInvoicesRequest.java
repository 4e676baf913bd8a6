/*
 * Request for several invoices at once, each named by a string.
 */
package com.dortanex.transit._2008a.persistence;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveInvoicesRequest")
public class RetrieveInvoicesRequest {

	protected List<String> invoice;

	/**
	 * Live list created on first call; callers add invoice strings to it.
	 */
	public List<String> getInvoice() {
		if (invoice == null) {
			invoice = new ArrayList<>();
		}
		return invoice;
	}
}
