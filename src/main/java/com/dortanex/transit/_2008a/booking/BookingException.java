/*
 * Booking result variant carrying only a free-text description besides the shared BookingResult
 * fields; it is a data bean, not a Throwable.
 */
package com.dortanex.transit._2008a.booking;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingException")
public class BookingException extends BookingResult {

	protected String description;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
