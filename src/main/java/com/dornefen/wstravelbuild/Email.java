/*
 * Email element in which the address set by setValue becomes the element text and the type goes
 * into the EmailType attribute; a null type omits the attribute.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Email")
public class Email {
	@XmlAttribute(name = "EmailType")
	protected String emailType;
	@XmlValue
	protected String value;

	public void setEmailType(String value) { this.emailType = value; }
	public void setValue(String value) { this.value = value; }
}
