/*
 * Groups a traveller's special requests: service requests, remarks, special remarks, unique
 * remarks and other service information. Each is held as one wrapper object and written as a child
 * element only when non-null.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpecialReqDetails")
public class SpecialReqDetails {
	@XmlElement(name = "SpecialServiceRequests")
	protected ArrayOfSpecialServiceRequest specialServiceRequests;
	@XmlElement(name = "Remarks")
	protected Remarks remarks;
	@XmlElement(name = "SpecialRemarks")
	protected ArrayOfSpecialRemark specialRemarks;
	@XmlElement(name = "UniqueRemarks")
	protected ArrayOfUniqueRemark uniqueRemarks;
	@XmlElement(name = "OtherServiceInformations")
	protected ArrayOfOtherServiceInformation otherServiceInformations;

	public void setSpecialServiceRequests(ArrayOfSpecialServiceRequest value) { this.specialServiceRequests = value; }
	/**
	 * Unlike the lazily created lists elsewhere, these getters return null until the matching
	 * setter has run. Calling getRemarks().getRemark() before setRemarks would throw a
	 * NullPointerException.
	 */
	public Remarks getRemarks() { return remarks; }
	public void setRemarks(Remarks value) { this.remarks = value; }
	public ArrayOfSpecialRemark getSpecialRemarks() { return specialRemarks; }
	public void setSpecialRemarks(ArrayOfSpecialRemark value) { this.specialRemarks = value; }
	public void setUniqueRemarks(ArrayOfUniqueRemark value) { this.uniqueRemarks = value; }
	public void setOtherServiceInformations(ArrayOfOtherServiceInformation value) { this.otherServiceInformations = value; }
}
