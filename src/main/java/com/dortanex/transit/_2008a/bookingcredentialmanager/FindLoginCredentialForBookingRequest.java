/*
 * Request element naming one booking by a string reference; findCredentialForBooking answers with
 * a credential or throws BookingDoesNotExist.
 */
package com.dortanex.transit._2008a.bookingcredentialmanager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindLoginCredentialForBookingRequest")
public class FindLoginCredentialForBookingRequest {

	protected String booking;

	public String getBooking() {
		return booking;
	}

	public void setBooking(String booking) {
		this.booking = booking;
	}
}
