/*
 * Holds the host system name and its login for TPA_Extensions, written as child elements in field
 * order. Each property is a plain string with a getter and a setter.
 */
package com.dornefen.wsissueticket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The host system and its login, as elements Name, System, Userid, Password.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Provider {

	/**
	 * Each field maps to one element; a null field is omitted when marshalled.
	 */
	@XmlElement(name = "Name")
	protected String name;
	@XmlElement(name = "System")
	protected String system;
	@XmlElement(name = "Userid")
	protected String userid;
	@XmlElement(name = "Password")
	protected String password;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public String getSystem() {
		return system;
	}

	public void setSystem(String value) {
		system = value;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String value) {
		userid = value;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String value) {
		password = value;
	}
}
