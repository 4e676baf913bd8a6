package com.dornefen.wsupdate;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Update of the PNR in UniqueID: each Position names a place in the itinerary and what to do there.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class OTAUpdateRQ {

	@XmlElement(name = "POS")
	protected POSType pos;
	@XmlElement(name = "UniqueID")
	protected UniqueIDType uniqueID;
	@XmlElement(name = "Position")
	protected List<UpdatePositionType> position;

	public void setPOS(POSType value) {
		pos = value;
	}

	public UniqueIDType getUniqueID() {
		return uniqueID;
	}

	public void setUniqueID(UniqueIDType value) {
		uniqueID = value;
	}

	public List<UpdatePositionType> getPosition() {
		if (position == null) position = new ArrayList<UpdatePositionType>();
		return position;
	}
}
