/*
 * JAXB binding of one Position element: an XPath attribute plus an ordered list of change
 * elements.
 */
package com.dornefen.wsupdate;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;

/**
 * A place in the itinerary (attribute XPath) and the changes to make there.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class UpdatePositionType {

	/**
	 * Element is the only declared mapping, so every item added here should be an Element; each is
	 * written as an Element child in list order.
	 */
	@XmlElements(@XmlElement(name = "Element", type = Element.class))
	protected List<Object> rootOrAttributeOrElement;
	@XmlAttribute(name = "XPath")
	protected String xPath;

	public List<Object> getRootOrAttributeOrElement() {
		// Lazily created, so it never returns null.
		if (rootOrAttributeOrElement == null) rootOrAttributeOrElement = new ArrayList<Object>();
		return rootOrAttributeOrElement;
	}

	public void setXPath(String value) {
		xPath = value;
	}
}
