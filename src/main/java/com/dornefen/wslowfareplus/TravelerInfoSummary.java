/*
 * Holds the seats requested, one SeatsRequested element per list entry.
 */
package com.dornefen.wslowfareplus;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class TravelerInfoSummary {

	@XmlElement(name = "SeatsRequested")
	protected List<Integer> seatsRequested;

	/**
	 * Live list made on first call; adding 2 writes a SeatsRequested element whose text is 2.
	 */
	public List<Integer> getSeatsRequested() {
		if (seatsRequested == null) {
			seatsRequested = new ArrayList<Integer>();
		}
		return seatsRequested;
	}
}
