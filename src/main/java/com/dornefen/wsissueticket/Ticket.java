/*
 * One issued ticket of a ticket reply: the Fare child element plus the Name and Number attributes.
 * Setters sit beside the getters, so a Ticket can also be built in code.
 */
package com.dornefen.wsissueticket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * An issued ticket: passenger name, ticket number and fare.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Ticket {

	/**
	 * Null when the reply carries no Fare element.
	 */
	@XmlElement(name = "Fare")
	protected Fare fare;
	@XmlAttribute(name = "Name")
	protected String name;
	@XmlAttribute(name = "Number")
	protected String number;

	public Fare getFare() {
		return fare;
	}

	public void setFare(Fare value) {
		fare = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String value) {
		number = value;
	}
}
