/*
 * Abstract base of the two cancellation outcomes, holding the booking string they both refer to.
 */
package com.dortanex.transit._2008a.cancellation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CancellationResult")
@XmlSeeAlso({ CancellationConfirmation.class, CancellationException.class })
public abstract class CancellationResult {

	protected String booking;

	public String getBooking() {
		return booking;
	}

	public void setBooking(String booking) {
		this.booking = booking;
	}
}
