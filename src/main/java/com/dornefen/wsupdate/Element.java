package com.dornefen.wsupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * An element operation at a position; the element to insert is any content (the adapter puts a
 * wsTravelBuild Fulfillment JAXBElement there).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Element {

	@XmlAnyElement(lax = true)
	protected Object any;
	@XmlAttribute(name = "Operation")
	protected ElementOperation operation;
	@XmlAttribute(name = "Child")
	protected String child;

	public void setAny(Object value) {
		any = value;
	}

	public void setOperation(ElementOperation value) {
		operation = value;
	}

	public void setChild(String value) {
		child = value;
	}
}
