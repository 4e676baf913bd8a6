/*
 * Request wrapper whose single PriceRequestInformation child is set through a setter; it has no
 * getter.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NegoFares")
public class NegoFares {
	@XmlElement(name = "PriceRequestInformation")
	protected PriceRequestInformation priceRequestInformation;

	public void setPriceRequestInformation(PriceRequestInformation value) { this.priceRequestInformation = value; }
}
