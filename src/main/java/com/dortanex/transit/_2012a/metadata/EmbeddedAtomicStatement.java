/*
 * A predicate and value pair that JAXB reads and writes as the root element
 * EmbeddedAtomicStatement, binding the two strings through their fields.
 */
package com.dortanex.transit._2012a.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A predicate/value statement embedded in a service's meta data.
 */
@XmlRootElement(name = "EmbeddedAtomicStatement")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmbeddedAtomicStatement")
public class EmbeddedAtomicStatement {

	/**
	 * Either string may be null, and neither setter checks or trims what it is given.
	 */
	protected String predicate;
	protected String value;

	public String getPredicate() {
		return predicate;
	}

	public void setPredicate(String predicate) {
		this.predicate = predicate;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
