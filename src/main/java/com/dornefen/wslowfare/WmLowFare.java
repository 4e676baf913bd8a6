/*
 * Request wrapper whose only child is the search request; the service interface names this class
 * as the request wrapper of wmLowFare, so the JAX-WS runtime builds it around that call's
 * argument.
 */
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper element {http://dornefen.com/wsLowFare}wmLowFare.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "wmLowFare")
public class WmLowFare {

	@XmlElement(name = "OTA_AirLowFareSearchRQ")
	protected OTAAirLowFareSearchRQ otaAirLowFareSearchRQ;

	public void setOTAAirLowFareSearchRQ(OTAAirLowFareSearchRQ value) {
		this.otaAirLowFareSearchRQ = value;
	}
}
