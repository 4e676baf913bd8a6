/*
 * Maps the two flight type preference strings to constants, so NONSTOP marshals as "Nonstop" and
 * CONNECTION as "Connection".
 */
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

/**
 * FlightTypePref/@FlightType (OTA FlightTypeType).
 */
@XmlEnum
public enum FlightTypePrefFlightType {

	@XmlEnumValue("Nonstop")
	NONSTOP,
	@XmlEnumValue("Connection")
	CONNECTION
}
