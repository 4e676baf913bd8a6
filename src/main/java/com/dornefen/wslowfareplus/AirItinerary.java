/*
 * Read-only flights part of a priced itinerary; its one getter returns the
 * OriginDestinationOptions wrapper, or null when absent, and the options themselves sit in that
 * wrapper's list.
 */
package com.dornefen.wslowfareplus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class AirItinerary {

	@XmlElement(name = "OriginDestinationOptions")
	protected ArrayOfOriginDestinationOption originDestinationOptions;

	public ArrayOfOriginDestinationOption getOriginDestinationOptions() {
		return originDestinationOptions;
	}
}
