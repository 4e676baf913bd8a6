/*
 * Booking result variant that adds an invoice and a list of services to the shared BookingResult
 * fields. The service list is created on first access and returned live; the invoice stays null
 * unless set.
 */
package com.dortanex.transit._2008a.booking;

import com.dortanex.transit._2008a.Service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingConfirmation")
public class BookingConfirmation extends BookingResult {

	protected Invoice invoice;
	protected List<Service> service;

	public Invoice getInvoice() {
		return invoice;
	}

	public void setInvoice(Invoice invoice) {
		this.invoice = invoice;
	}

	public List<Service> getService() {
		if (service == null) {
			service = new ArrayList<>();
		}
		return service;
	}
}
