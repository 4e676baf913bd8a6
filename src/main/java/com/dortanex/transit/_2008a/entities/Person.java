/*
 * A traveller Entity made of an identity URI, a structured name, an age group, a gender, a birth
 * date, and lists of contact channels and affiliations. Single-valued parts use plain getters and
 * setters. The lists are created on first access and edited in place. Because contact and
 * affiliation are typed by abstract bases, their elements are subclasses such as EMail, Telephone
 * or LoyaltyProgram.
 */
package com.dortanex.transit._2008a.entities;

import com.dortanex.transit._2008a.Entity;
import com.dortanex.transit._2008a.contact.CommunicationChannel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Person")
public class Person extends Entity {

	protected String uri;
	protected PersonName name;
	protected AgeGroup ageGroup;
	protected Gender gender;
	/**
	 * XMLGregorianCalendar lets a date be given without time or timezone fields.
	 */
	protected XMLGregorianCalendar birthDate;
	protected List<CommunicationChannel> contact;
	protected List<Affiliation> affiliation;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public PersonName getName() {
		return name;
	}

	public void setName(PersonName name) {
		this.name = name;
	}

	public AgeGroup getAgeGroup() {
		return ageGroup;
	}

	public void setAgeGroup(AgeGroup ageGroup) {
		this.ageGroup = ageGroup;
	}

	public Gender getGender() {
		return gender;
	}

	public void setGender(Gender gender) {
		this.gender = gender;
	}

	public XMLGregorianCalendar getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(XMLGregorianCalendar birthDate) {
		this.birthDate = birthDate;
	}

	/**
	 * Never returns null; the list built here is the one that is later marshalled, so additions
	 * made through it are kept.
	 */
	public List<CommunicationChannel> getContact() {
		if (contact == null) {
			contact = new ArrayList<>();
		}
		return contact;
	}

	public List<Affiliation> getAffiliation() {
		if (affiliation == null) {
			affiliation = new ArrayList<>();
		}
		return affiliation;
	}
}
