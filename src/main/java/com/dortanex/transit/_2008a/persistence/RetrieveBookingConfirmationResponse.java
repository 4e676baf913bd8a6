/*
 * Reply holding one BookingConfirmation from the booking package.
 */
package com.dortanex.transit._2008a.persistence;

import com.dortanex.transit._2008a.booking.BookingConfirmation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetrieveBookingConfirmationResponse")
public class RetrieveBookingConfirmationResponse {

	/**
	 * A single object, not a list; a null value is marshalled as an absent element.
	 */
	protected BookingConfirmation bookingConfirmation;

	public BookingConfirmation getBookingConfirmation() {
		return bookingConfirmation;
	}

	public void setBookingConfirmation(BookingConfirmation bookingConfirmation) {
		this.bookingConfirmation = bookingConfirmation;
	}
}
