/*
 * Holds a list of EndRules entries, marshalled as repeated EndRules elements.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AgencyData")
public class AgencyData {
	@XmlElement(name = "EndRules")
	protected List<EndRules> endRules;

	/**
	 * Creates the list on the first call and returns that same live list, so callers add rules to
	 * it instead of setting it; an empty list writes no EndRules element.
	 */
	public List<EndRules> getEndRules() {
		if (endRules == null) {
			endRules = new ArrayList<>();
		}
		return endRules;
	}
}
