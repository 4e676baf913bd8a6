/*
 * Fare data of one priced group in the reply: the itinerary total and the PTCFareBreakdowns, both
 * read through getters and null when the reply omits that element.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AirFareInfo")
public class AirFareInfo {
	@XmlElement(name = "ItinTotalFare")
	protected ItinTotalFareRS itinTotalFare;
	@XmlElement(name = "PTCFareBreakdowns")
	protected PTCFareBreakdowns ptcFareBreakdowns;

	public ItinTotalFareRS getItinTotalFare() { return itinTotalFare; }
	public PTCFareBreakdowns getPTCFareBreakdowns() { return ptcFareBreakdowns; }
}
