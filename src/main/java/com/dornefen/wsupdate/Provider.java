/*
 * Holds the values for the Provider element and is only written, never read back: each of the four
 * String fields is filled through its setter and marshalled as a child element in field order.
 */
package com.dornefen.wsupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The host system and its login, as elements Name, System, Userid, Password.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Provider {

	/**
	 * A field left null is omitted from the marshalled XML rather than written as an empty
	 * element.
	 */
	@XmlElement(name = "Name")
	protected String name;
	@XmlElement(name = "System")
	protected String system;
	@XmlElement(name = "Userid")
	protected String userid;
	@XmlElement(name = "Password")
	protected String password;

	public void setName(String value) {
		name = value;
	}

	public void setSystem(String value) {
		system = value;
	}

	public void setUserid(String value) {
		userid = value;
	}

	public void setPassword(String value) {
		password = value;
	}
}
