/*
 * Loyalty membership written as the ProgramID and MembershipID attributes; the program can be read
 * back, while MembershipID has only a setter.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustLoyalty")
public class CustLoyalty {
	@XmlAttribute(name = "ProgramID")
	protected String programID;
	@XmlAttribute(name = "MembershipID")
	protected String membershipID;

	public String getProgramID() { return programID; }
	public void setProgramID(String value) { this.programID = value; }
	public void setMembershipID(String value) { this.membershipID = value; }
}
