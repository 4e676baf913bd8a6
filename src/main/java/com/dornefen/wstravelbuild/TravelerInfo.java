/*
 * Wrapper that holds one SpecialReqDetails child.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TravelerInfo")
public class TravelerInfo {
	@XmlElement(name = "SpecialReqDetails")
	protected SpecialReqDetails specialReqDetails;

	/**
	 * Returns null until setSpecialReqDetails is called, so a SpecialReqDetails has to be set
	 * before its contents are filled through this getter.
	 */
	public SpecialReqDetails getSpecialReqDetails() { return specialReqDetails; }
	public void setSpecialReqDetails(SpecialReqDetails value) { this.specialReqDetails = value; }
}
