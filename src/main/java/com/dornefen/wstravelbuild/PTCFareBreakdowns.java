/*
 * Reply wrapper that collects repeated PTCFareBreakdown elements into a list.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PTCFareBreakdowns")
public class PTCFareBreakdowns {
	@XmlElement(name = "PTCFareBreakdown")
	protected List<PTCFareBreakdownRS> ptcFareBreakdown;

	/**
	 * Never returns null. If no elements were bound, the first call creates an empty ArrayList,
	 * and later calls return that same instance.
	 */
	public List<PTCFareBreakdownRS> getPTCFareBreakdown() {
		if (ptcFareBreakdown == null) {
			ptcFareBreakdown = new ArrayList<>();
		}
		return ptcFareBreakdown;
	}
}
