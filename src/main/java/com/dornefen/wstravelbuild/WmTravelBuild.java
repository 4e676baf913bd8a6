/*
 * Root element the JAX-WS runtime builds around the itinerary request. It has no accessors,
 * because the runtime reads and writes its single field reflectively.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** Request wrapper of wmTravelBuild. */
@XmlRootElement(name = "wmTravelBuild")
@XmlType(name = "")
@XmlAccessorType(XmlAccessType.FIELD)
public class WmTravelBuild {
	@XmlElement(name = "OTA_TravelItineraryRQ")
	protected OTATravelItineraryRQ otaTravelItineraryRQ;
}
