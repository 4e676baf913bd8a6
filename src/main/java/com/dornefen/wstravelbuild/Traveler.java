/*
 * Request traveller. Name, loyalty entries and reference number are child elements, while
 * passenger type code, gender and birth date are attributes.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Traveler")
public class Traveler {
	@XmlElement(name = "PersonName")
	protected PersonName personName;
	@XmlElement(name = "CustLoyalty")
	protected List<CustLoyalty> custLoyalty;
	@XmlElement(name = "TravelerRefNumber")
	protected TravelerRefNumber travelerRefNumber;
	@XmlAttribute(name = "PassengerTypeCode")
	protected String passengerTypeCode;
	/**
	 * Written as "Male" or "Female", the enum's XML values, not the constant names. A null gender
	 * omits the attribute.
	 */
	@XmlAttribute(name = "Gender")
	protected TravelerGender gender;
	@XmlAttribute(name = "BirthDate") @XmlSchemaType(name = "date")
	protected XMLGregorianCalendar birthDate;

	public void setPersonName(PersonName value) { this.personName = value; }
	/**
	 * Creates the list lazily and returns it live. Loyalty entries are added through it and
	 * written as repeated CustLoyalty elements in list order.
	 */
	public List<CustLoyalty> getCustLoyalty() {
		if (custLoyalty == null) {
			custLoyalty = new ArrayList<>();
		}
		return custLoyalty;
	}
	public void setTravelerRefNumber(TravelerRefNumber value) { this.travelerRefNumber = value; }
	public void setPassengerTypeCode(String value) { this.passengerTypeCode = value; }
	public void setGender(TravelerGender value) { this.gender = value; }
	public void setBirthDate(XMLGregorianCalendar value) { this.birthDate = value; }
}
