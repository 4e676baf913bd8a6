/*
 * One option's segments, written as repeated FlightSegment elements in list order.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFlightSegment")
public class ArrayOfFlightSegment {
	@XmlElement(name = "FlightSegment")
	protected List<FlightSegment> flightSegment;

	/**
	 * Lazily created live list; callers fill it directly because there is no setter, and an empty
	 * list writes no FlightSegment element.
	 */
	public List<FlightSegment> getFlightSegment() {
		if (flightSegment == null) {
			flightSegment = new ArrayList<>();
		}
		return flightSegment;
	}
}
