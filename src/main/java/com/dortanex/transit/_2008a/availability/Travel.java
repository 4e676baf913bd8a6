/*
 * Wraps the RequiredTravel of a quote request; the single field starts null, so callers set or
 * check it before reading its services.
 */
package com.dortanex.transit._2008a.availability;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Travel")
public class Travel {

	protected RequiredTravel required;

	public RequiredTravel getRequired() {
		return required;
	}

	public void setRequired(RequiredTravel required) {
		this.required = required;
	}
}
