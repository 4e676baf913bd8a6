/*
 * Root element wmUpdate of the request, in the package namespace, wrapping one OTA_UpdateRQ child;
 * the port type's RequestWrapper names this class.
 */
package com.dornefen.wsupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Request wrapper element wmUpdate, marshalled as the SOAP body content.
 */
@XmlRootElement(name = "wmUpdate")
@XmlAccessorType(XmlAccessType.FIELD)
public class WmUpdate {

	@XmlElement(name = "OTA_UpdateRQ")
	protected OTAUpdateRQ otaUpdateRQ;

	public OTAUpdateRQ getOTAUpdateRQ() {
		return otaUpdateRQ;
	}

	public void setOTAUpdateRQ(OTAUpdateRQ value) {
		otaUpdateRQ = value;
	}
}
