/*
 * Reply extension whose ConfirmationNumber element is read through the getter. The getter returns
 * null if the reply omitted that element.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Segment extension of the reply (airline locator). */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TPAExtensionsRS")
public class TPAExtensionsRS {
	@XmlElement(name = "ConfirmationNumber")
	protected String confirmationNumber;

	public String getConfirmationNumber() { return confirmationNumber; }
}
