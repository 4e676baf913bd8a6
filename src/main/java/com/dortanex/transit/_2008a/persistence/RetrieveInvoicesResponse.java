/*
 * Reply listing the Invoice objects returned for an invoice request.
 */
package com.dortanex.transit._2008a.persistence;

import com.dortanex.transit._2008a.booking.Invoice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveInvoicesResponse")
public class RetrieveInvoicesResponse {

	protected List<Invoice> invoice;

	/**
	 * Created on demand, so callers never see null; when unmarshalled, its order follows the XML
	 * document.
	 */
	public List<Invoice> getInvoice() {
		if (invoice == null) {
			invoice = new ArrayList<>();
		}
		return invoice;
	}
}
