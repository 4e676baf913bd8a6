/*
 * Structured personal name: an optional title, a first name, any number of middle names in order,
 * and a surname.
 */
package com.dortanex.transit._2008a.entities;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonName")
public class PersonName {

	protected String title;
	protected String firstName;
	/**
	 * A list, so zero, one or several middle names are kept in document order.
	 */
	protected List<String> middleName;
	protected String surName;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * Created on first call and returned live; there is no setter, so callers add names to this
	 * list.
	 */
	public List<String> getMiddleName() {
		if (middleName == null) {
			middleName = new ArrayList<>();
		}
		return middleName;
	}

	public String getSurName() {
		return surName;
	}

	public void setSurName(String surName) {
		this.surName = surName;
	}
}
