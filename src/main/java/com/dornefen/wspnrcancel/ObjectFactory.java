package com.dornefen.wspnrcancel;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry of the package, so that a JAXB context built on it reaches the wrapper elements.
 */
@XmlRegistry
public class ObjectFactory {

	public WmPNRCancel createWmPNRCancel() {
		return new WmPNRCancel();
	}

	public WmPNRCancelResponse createWmPNRCancelResponse() {
		return new WmPNRCancelResponse();
	}
}
