package com.dornefen.wsupdate;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry of the package, so that a JAXB context built on it reaches the wrapper elements.
 */
@XmlRegistry
public class ObjectFactory {

	public WmUpdate createWmUpdate() {
		return new WmUpdate();
	}

	public WmUpdateResponse createWmUpdateResponse() {
		return new WmUpdateResponse();
	}
}
