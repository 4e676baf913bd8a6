/*
 * Holds the repeated FaringPreference elements of a FaringPreferences request element.
 */
package com.dornefen.wslowfareplus;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class FaringPreferences {

	@XmlElement(name = "FaringPreference")
	protected List<FaringPreference> faringPreference;

	/**
	 * Creates an empty list on first call and returns the live list; callers add entries to it
	 * directly.
	 */
	public List<FaringPreference> getFaringPreference() {
		if (faringPreference == null) {
			faringPreference = new ArrayList<FaringPreference>();
		}
		return faringPreference;
	}
}
