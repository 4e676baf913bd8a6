/*
 * Airline reference used by OtherServiceInformation, written as the Code and CodeContext
 * attributes; any field left null is omitted.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Airline")
public class Airline {
	@XmlAttribute(name = "Code")
	protected String code;
	@XmlAttribute(name = "CodeContext")
	protected String codeContext;

	public void setCode(String value) { this.code = value; }
	public void setCodeContext(String value) { this.codeContext = value; }
}
