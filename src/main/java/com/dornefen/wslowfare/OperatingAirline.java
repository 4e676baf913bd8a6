package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * FlightSegment/OperatingAirline; only its presence is read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class OperatingAirline {
}
