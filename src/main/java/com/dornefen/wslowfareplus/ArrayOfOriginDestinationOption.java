/*
 * Container for the flight options of an itinerary; getOriginDestinationOption never returns null,
 * because it creates an empty list when no OriginDestinationOption element was unmarshaled, and
 * later calls return that same list instance.
 */
package com.dornefen.wslowfareplus;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfOriginDestinationOption {

	@XmlElement(name = "OriginDestinationOption")
	protected List<OriginDestinationOption> originDestinationOption;

	public List<OriginDestinationOption> getOriginDestinationOption() {
		if (originDestinationOption == null) {
			originDestinationOption = new ArrayList<OriginDestinationOption>();
		}
		return originDestinationOption;
	}
}
