/*
 * Write-only request binding whose single setter fills the LocationCode attribute; leaving it
 * unset omits the attribute.
 */
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class OriginLocation {

	@XmlAttribute(name = "LocationCode")
	protected String locationCode;

	public void setLocationCode(String value) {
		this.locationCode = value;
	}
}
