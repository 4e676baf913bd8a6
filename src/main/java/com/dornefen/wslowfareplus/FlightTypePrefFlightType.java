/*
 * Each constant maps to the text in its XmlEnumValue, so renaming a constant leaves the XML
 * unchanged.
 */
package com.dornefen.wslowfareplus;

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
