/*
 * Holds the itinerary of a priced result as an OriginDestinationOptions element; it is read-only
 * and returns null when the element is absent.
 */
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class AirItinerary {

	@XmlElement(name = "OriginDestinationOptions")
	protected ArrayOfArrayOfFlightSegment originDestinationOptions;

	public ArrayOfArrayOfFlightSegment getOriginDestinationOptions() {
		return originDestinationOptions;
	}
}
