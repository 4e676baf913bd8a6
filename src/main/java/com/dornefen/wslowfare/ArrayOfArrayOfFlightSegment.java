/*
 * Holds a result's origin-destination options, each an ArrayOfFlightSegment, so the data is a list
 * of segment lists.
 */
package com.dornefen.wslowfare;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfArrayOfFlightSegment {

	@XmlElement(name = "OriginDestinationOption")
	protected List<ArrayOfFlightSegment> originDestinationOption;

	/**
	 * Never null; an empty list means no OriginDestinationOption element was read.
	 */
	public List<ArrayOfFlightSegment> getOriginDestinationOption() {
		if (originDestinationOption == null) {
			originDestinationOption = new ArrayList<ArrayOfFlightSegment>();
		}
		return originDestinationOption;
	}
}
