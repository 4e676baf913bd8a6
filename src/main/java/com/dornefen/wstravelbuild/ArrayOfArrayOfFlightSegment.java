/*
 * Outer level of the itinerary's segment nesting: each OriginDestinationOption element holds one
 * ArrayOfFlightSegment, and so one group of FlightSegments.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfArrayOfFlightSegment")
public class ArrayOfArrayOfFlightSegment {
	@XmlElement(name = "OriginDestinationOption")
	protected List<ArrayOfFlightSegment> originDestinationOption;

	/**
	 * Returns the lazily created live list; add options to it in the order they should be written.
	 */
	public List<ArrayOfFlightSegment> getOriginDestinationOption() {
		if (originDestinationOption == null) {
			originDestinationOption = new ArrayList<>();
		}
		return originDestinationOption;
	}
}
