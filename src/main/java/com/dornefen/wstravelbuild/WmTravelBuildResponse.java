/*
 * Root element of the reply. The runtime unwraps its single OTA_TravelItineraryRS field and
 * returns it from wmTravelBuild, so callers of that method get the inner reply directly.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** Response wrapper of wmTravelBuild. */
@XmlRootElement(name = "wmTravelBuildResponse")
@XmlType(name = "")
@XmlAccessorType(XmlAccessType.FIELD)
public class WmTravelBuildResponse {
	@XmlElement(name = "OTA_TravelItineraryRS")
	protected OTATravelItineraryRS otaTravelItineraryRS;
}
