package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry of the package; the other types are reached from the two wrapper elements.
 */
@XmlRegistry
public class ObjectFactory {

	public WmLowFare createWmLowFare() {
		return new WmLowFare();
	}

	public WmLowFareResponse createWmLowFareResponse() {
		return new WmLowFareResponse();
	}
}
