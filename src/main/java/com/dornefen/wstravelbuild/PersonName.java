/*
 * Request name block whose four parts are written as child elements. A part left null is omitted
 * from the output rather than written empty.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PersonName")
public class PersonName {
	@XmlElement(name = "NamePrefix")
	protected String namePrefix;
	@XmlElement(name = "GivenName")
	protected String givenName;
	@XmlElement(name = "MiddleName")
	protected String middleName;
	@XmlElement(name = "Surname")
	protected String surname;

	/**
	 * There are setters only. No value is read back through this class.
	 */
	public void setNamePrefix(String value) { this.namePrefix = value; }
	public void setGivenName(String value) { this.givenName = value; }
	public void setMiddleName(String value) { this.middleName = value; }
	public void setSurname(String value) { this.surname = value; }
}
