/*
 * Response wrapper holding the search result; it is named as the response wrapper of wmLowFare, so
 * the runtime unwraps it and hands the inner OTA_AirLowFareSearchRS to the caller, and the getter
 * returns null when that element is absent.
 */
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper element {http://dornefen.com/wsLowFare}wmLowFareResponse.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "wmLowFareResponse")
public class WmLowFareResponse {

	@XmlElement(name = "OTA_AirLowFareSearchRS")
	protected OTAAirLowFareSearchRS otaAirLowFareSearchRS;

	public OTAAirLowFareSearchRS getOTAAirLowFareSearchRS() {
		return otaAirLowFareSearchRS;
	}
}
