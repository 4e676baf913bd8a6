/*
 * Wraps one SeatClass for an entry in a Flight's seat list.
 */
package com.dortanex.transit._2008a.flight;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SeatConfiguration")
public class SeatConfiguration {

	/**
	 * class is a reserved word in Java and cannot be a field name; with FIELD access the XML
	 * element is named clazz.
	 */
	protected SeatClass clazz;

	public SeatClass getClazz() {
		return clazz;
	}

	public void setClazz(SeatClass clazz) {
		this.clazz = clazz;
	}
}
