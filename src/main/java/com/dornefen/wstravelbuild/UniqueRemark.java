/*
 * Remark with a free-form RemarkType attribute and the remark text as element content.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UniqueRemark")
public class UniqueRemark {
	@XmlAttribute(name = "RemarkType")
	protected String remarkType;
	/**
	 * Unlike SpecialRemark, the type here is any string rather than an enum, so no type value is
	 * rejected on write.
	 */
	@XmlValue
	protected String value;

	public void setRemarkType(String value) { this.remarkType = value; }
	public void setValue(String value) { this.value = value; }
}
