/*
 * Builds a cancel request: point of sale, the reservations to cancel as UniqueID elements, and the
 * CancelType attribute.
 */
package com.dornefen.wspnrcancel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class OTACancelRQ {

	@XmlElement(name = "POS")
	protected POS pos;
	@XmlElement(name = "UniqueID")
	protected List<UniqueID> uniqueID;
	@XmlAttribute(name = "CancelType")
	protected OTACancelRQCancelType cancelType;

	public void setPOS(POS value) {
		pos = value;
	}

	/** Live list of the reservations to cancel. */
	public List<UniqueID> getUniqueID() {
		// Created on first call, so callers never get null even before adding an entry.
		if (uniqueID == null) uniqueID = new ArrayList<UniqueID>();
		return uniqueID;
	}

	/**
	 * Null omits CancelType; COMMIT writes the text Commit.
	 */
	public void setCancelType(OTACancelRQCancelType value) {
		cancelType = value;
	}
}
