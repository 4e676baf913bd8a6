/*
 * One error from the booking reply, made of a Type attribute and the message text; within this
 * package the simple name Error refers to this class, not java.lang.Error.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Error")
public class Error {
	@XmlAttribute(name = "Type")
	protected String type;
	@XmlValue
	protected String value;

	public String getType() { return type; }
	public String getValue() { return value; }
}
