/*
 * Free-text remark whose category is an attribute and whose text is the element content.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Remark")
public class Remark {
	@XmlAttribute(name = "Category")
	protected String category;
	@XmlValue
	protected String value;

	public void setCategory(String value) { this.category = value; }
	public void setValue(String value) { this.value = value; }
}
