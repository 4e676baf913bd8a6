/*
 * One fare entry of itinerary pricing; getFareReference returns the FareReference element text, or
 * null when it is absent.
 */
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class FareInfo {

	@XmlElement(name = "FareReference")
	protected String fareReference;

	public String getFareReference() {
		return fareReference;
	}
}
