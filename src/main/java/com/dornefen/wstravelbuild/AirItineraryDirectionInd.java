/*
 * Closed set of itinerary directions, each tied to the exact attribute text that JAXB reads and
 * writes.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AirItineraryDirectionInd")
@XmlEnum
public enum AirItineraryDirectionInd {
	@XmlEnumValue("OneWay") ONE_WAY("OneWay"),
	@XmlEnumValue("Circle") CIRCLE("Circle"),
	@XmlEnumValue("Return") RETURN("Return"),
	@XmlEnumValue("OpenJaw") OPEN_JAW("OpenJaw");

	private final String value;

	AirItineraryDirectionInd(String value) {
		this.value = value;
	}

	/**
	 * Gives the XML text, which differs from name(): for example, OPEN_JAW yields OpenJaw.
	 */
	public String value() {
		return value;
	}

	/**
	 * Looks up by exact, case-sensitive text: "Return" gives RETURN, while "return" or null throws
	 * IllegalArgumentException.
	 */
	public static AirItineraryDirectionInd fromValue(String value) {
		for (AirItineraryDirectionInd c : values()) {
			if (c.value.equals(value)) {
				return c;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
