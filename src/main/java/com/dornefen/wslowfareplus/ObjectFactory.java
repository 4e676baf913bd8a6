package com.dornefen.wslowfareplus;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry of the package; the other types are reached from the two wrapper elements.
 */
@XmlRegistry
public class ObjectFactory {

	public WmLowFarePlus createWmLowFarePlus() {
		return new WmLowFarePlus();
	}

	public WmLowFarePlusResponse createWmLowFarePlusResponse() {
		return new WmLowFarePlusResponse();
	}
}
