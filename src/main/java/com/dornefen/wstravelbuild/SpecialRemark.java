/*
 * Remark with a typed category attribute and a Text child element.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpecialRemark")
public class SpecialRemark {
	@XmlElement(name = "Text")
	protected String text;
	/**
	 * Typed by SpecialRemarkRemarkType, so only the Invoice value can be written. A null type
	 * omits the attribute.
	 */
	@XmlAttribute(name = "RemarkType")
	protected SpecialRemarkRemarkType remarkType;

	public void setText(String value) { this.text = value; }
	public void setRemarkType(SpecialRemarkRemarkType value) { this.remarkType = value; }
}
