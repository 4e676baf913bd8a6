/*
 * Wrapper that the JAX-WS runtime builds around the cancel request before it is sent.
 */
package com.dornefen.wspnrcancel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Request wrapper element wmPNRCancel.
 */
@XmlRootElement(name = "wmPNRCancel")
@XmlAccessorType(XmlAccessType.FIELD)
public class WmPNRCancel {

	/**
	 * The element name must match the OTA_CancelRQ parameter name on the port method.
	 */
	@XmlElement(name = "OTA_CancelRQ")
	protected OTACancelRQ otaCancelRQ;
}
