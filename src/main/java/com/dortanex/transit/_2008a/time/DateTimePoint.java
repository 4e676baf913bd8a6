/*
 * A TimePoint given as a full date and time, which JAXB reads and writes through its field.
 */
package com.dortanex.transit._2008a.time;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DateTimePoint")
public class DateTimePoint extends TimePoint {

	/**
	 * Stored as bound; nothing here requires a time zone or a time part to be present.
	 */
	protected XMLGregorianCalendar dateTime;

	public XMLGregorianCalendar getDateTime() {
		return dateTime;
	}

	public void setDateTime(XMLGregorianCalendar dateTime) {
		this.dateTime = dateTime;
	}
}
