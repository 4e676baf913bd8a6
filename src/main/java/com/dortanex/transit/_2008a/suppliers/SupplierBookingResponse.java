/*
 * Body returned by both the book and modify operations of Supplier, holding one booking result per
 * entry.
 */
package com.dortanex.transit._2008a.suppliers;

import com.dortanex.transit._2008a.booking.BookingResult;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierBookingResponse")
public class SupplierBookingResponse {

	protected List<BookingResult> bookingResult;

	/**
	 * Created lazily, so a response with no results reads as an empty list, never null.
	 */
	public List<BookingResult> getBookingResult() {
		if (bookingResult == null) {
			bookingResult = new ArrayList<>();
		}
		return bookingResult;
	}
}
