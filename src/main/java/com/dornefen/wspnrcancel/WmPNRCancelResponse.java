/*
 * Wrapper that the JAX-WS runtime unmarshals from the cancel reply; the port method returns its
 * one field.
 */
package com.dornefen.wspnrcancel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Response wrapper element wmPNRCancelResponse.
 */
@XmlRootElement(name = "wmPNRCancelResponse")
@XmlAccessorType(XmlAccessType.FIELD)
public class WmPNRCancelResponse {

	@XmlElement(name = "OTA_CancelRS")
	protected OTACancelRS otaCancelRS;
}
