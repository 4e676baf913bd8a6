/*
 * Body of the Supplier book operation: a list of booking instructions and no other fields.
 */
package com.dortanex.transit._2008a.suppliers;

import com.dortanex.transit._2008a.booking.BookingInstruction;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierBookingRequest")
public class SupplierBookingRequest {

	protected List<BookingInstruction> bookingInstruction;

	/**
	 * Never null, since an absent element gives an empty list. Callers add to this live list
	 * because there is no setter.
	 */
	public List<BookingInstruction> getBookingInstruction() {
		if (bookingInstruction == null) {
			bookingInstruction = new ArrayList<>();
		}
		return bookingInstruction;
	}
}
