/*
 * A TimePoint fixed to a calendar date, which JAXB reads and writes through the field.
 */
package com.dortanex.transit._2008a.time;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatePoint")
public class DatePoint extends TimePoint {

	/**
	 * Holds whatever XML date value was bound; no check limits it to a date without a time.
	 */
	protected XMLGregorianCalendar date;

	public XMLGregorianCalendar getDate() {
		return date;
	}

	public void setDate(XMLGregorianCalendar date) {
		this.date = date;
	}
}
