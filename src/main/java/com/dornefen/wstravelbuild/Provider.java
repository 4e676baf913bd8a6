/*
 * Host and login block written as four child elements. Three of them are set-only.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Host system and its login. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Provider")
public class Provider {
	@XmlElement(name = "Name")
	protected String name;
	@XmlElement(name = "System")
	protected String system;
	@XmlElement(name = "Userid")
	protected String userid;
	@XmlElement(name = "Password")
	protected String password;

	/**
	 * Name is the one field with a getter, so it is the only value that can be read from a built
	 * Provider.
	 */
	public String getName() { return name; }
	public void setName(String value) { this.name = value; }
	public void setSystem(String value) { this.system = value; }
	public void setUserid(String value) { this.userid = value; }
	public void setPassword(String value) { this.password = value; }
}
