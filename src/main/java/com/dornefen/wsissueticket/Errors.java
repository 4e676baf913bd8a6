/*
 * Holds the Error texts of a ticket reply as plain strings, one per Error element, filled by JAXB
 * when the reply is read.
 */
package com.dornefen.wsissueticket;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Error messages (the text of each Error element).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Errors {

	@XmlElement(name = "Error")
	protected List<String> error;

	/**
	 * Never returns null: with no Error elements the list is empty.
	 */
	public List<String> getError() {
		if (error == null) error = new ArrayList<String>();
		return error;
	}
}
