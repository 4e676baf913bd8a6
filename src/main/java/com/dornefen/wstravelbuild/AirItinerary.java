/*
 * Itinerary part of the air booking request, built by setters: the nested origin-destination
 * options of flight segments and a direction indicator written as the DirectionInd attribute.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AirItinerary")
public class AirItinerary {
	@XmlElement(name = "OriginDestinationOptions")
	protected ArrayOfArrayOfFlightSegment originDestinationOptions;
	/**
	 * A null value leaves the attribute out of the XML.
	 */
	@XmlAttribute(name = "DirectionInd")
	protected AirItineraryDirectionInd directionInd;

	public void setOriginDestinationOptions(ArrayOfArrayOfFlightSegment value) { this.originDestinationOptions = value; }
	public void setDirectionInd(AirItineraryDirectionInd value) { this.directionInd = value; }
}
