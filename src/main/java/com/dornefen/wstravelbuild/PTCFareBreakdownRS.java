/*
 * Read-only reply element for one passenger-type fare breakdown. JAXB fills passengerFare by field
 * access, and getPassengerFare returns null when the PassengerFare element was absent.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PTCFareBreakdownRS")
public class PTCFareBreakdownRS {
	@XmlElement(name = "PassengerFare")
	protected PassengerFare passengerFare;

	public PassengerFare getPassengerFare() { return passengerFare; }
}
