/*
 * Groups the FlightSegment elements of one routing option in a reply.
 */
package com.dornefen.wslowfareplus;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class OriginDestinationOption {

	@XmlElement(name = "FlightSegment")
	protected List<FlightSegment> flightSegment;

	/**
	 * Returns the live list, created empty on first call, so an option without segments gives an
	 * empty list rather than null.
	 */
	public List<FlightSegment> getFlightSegment() {
		if (flightSegment == null) {
			flightSegment = new ArrayList<FlightSegment>();
		}
		return flightSegment;
	}
}
