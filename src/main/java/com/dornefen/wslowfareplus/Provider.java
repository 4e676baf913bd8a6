/*
 * Names the host system and login placed under POS TPA_Extensions in the search request; filled by
 * setters, with Name kept as a list.
 */
package com.dornefen.wslowfareplus;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Provider elements Name (repeatable), System, Userid, Password.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"name", "system", "userid", "password"})
public class Provider {

	@XmlElement(name = "Name")
	protected List<Name> name;
	@XmlElement(name = "System")
	protected String system;
	@XmlElement(name = "Userid")
	protected String userid;
	@XmlElement(name = "Password")
	protected String password;

	// Returns the live list, created on first call; each Name added is written as its own element,
	// all before System, Userid and Password as the propOrder fixes.
	public List<Name> getName() {
		if (name == null) {
			name = new ArrayList<Name>();
		}
		return name;
	}

	public void setSystem(String value) {
		this.system = value;
	}

	public void setUserid(String value) {
		this.userid = value;
	}

	public void setPassword(String value) {
		this.password = value;
	}
}
