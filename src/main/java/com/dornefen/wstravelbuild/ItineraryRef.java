/*
 * Read-only holder of the ID attribute, which is null when the reply omits it.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/** Record locator of the PNR. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItineraryRef")
public class ItineraryRef {
	@XmlAttribute(name = "ID")
	protected String id;

	public String getID() { return id; }
}
