/*
 * Describes one requested leg: departure date-time, origin and destination, each a child element
 * set by the caller and written in that fixed order.
 */
package com.dornefen.wslowfareplus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"departureDateTime", "originLocation", "destinationLocation"})
public class OriginDestinationInformation {

	// The propOrder lists field names, not XML names; renaming one of these fields without
	// updating propOrder makes the JAXB context fail to build.
	@XmlElement(name = "DepartureDateTime")
	protected DepartureDateTime departureDateTime;
	@XmlElement(name = "OriginLocation")
	protected OriginLocation originLocation;
	@XmlElement(name = "DestinationLocation")
	protected DestinationLocation destinationLocation;

	public void setDepartureDateTime(DepartureDateTime value) {
		this.departureDateTime = value;
	}

	public void setOriginLocation(OriginLocation value) {
		this.originLocation = value;
	}

	public void setDestinationLocation(DestinationLocation value) {
		this.destinationLocation = value;
	}
}
