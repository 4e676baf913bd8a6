/*
 * Response root element whose single child is the search reply, unwrapped by JAX-WS into the
 * wmLowFarePlus return value.
 */
package com.dornefen.wslowfareplus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper element {http://dornefen.com/wsLowFarePlus}wmLowFarePlusResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "wmLowFarePlusResponse")
public class WmLowFarePlusResponse {

	/**
	 * Null if the response element has no OTA_AirLowFareSearchPlusRS child.
	 */
	@XmlElement(name = "OTA_AirLowFareSearchPlusRS")
	protected OTAAirLowFareSearchPlusRS otaAirLowFareSearchPlusRS;

	public OTAAirLowFareSearchPlusRS getOTAAirLowFareSearchPlusRS() {
		return otaAirLowFareSearchPlusRS;
	}
}
