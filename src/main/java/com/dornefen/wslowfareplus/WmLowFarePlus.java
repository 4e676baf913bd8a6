/*
 * Request root element of the wrapped SOAP operation; holds the one search request that is
 * marshalled as its only child.
 */
package com.dornefen.wslowfareplus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper element {http://dornefen.com/wsLowFarePlus}wmLowFarePlus.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "wmLowFarePlus")
public class WmLowFarePlus {

	/**
	 * Null leaves the wrapper element empty, so set the request before it is sent.
	 */
	@XmlElement(name = "OTA_AirLowFareSearchPlusRQ")
	protected OTAAirLowFareSearchPlusRQ otaAirLowFareSearchPlusRQ;

	public void setOTAAirLowFareSearchPlusRQ(OTAAirLowFareSearchPlusRQ value) {
		this.otaAirLowFareSearchPlusRQ = value;
	}
}
