/*
 * Number of connections on a flight.
 */
package com.dortanex.transit._2008a.flight;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Connections")
public class Connections {

	/**
	 * An Integer rather than an int, so an unset count stays null and is left out of the XML,
	 * which differs from an explicit 0.
	 */
	protected Integer numberOfConnections;

	public Integer getNumberOfConnections() {
		return numberOfConnections;
	}

	public void setNumberOfConnections(Integer numberOfConnections) {
		this.numberOfConnections = numberOfConnections;
	}
}
