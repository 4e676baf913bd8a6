/*
 * Collects the Error elements of a reply, each with its code and text.
 */
package com.dornefen.wslowfare;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfError {

	@XmlElement(name = "Error")
	protected List<Error> error;

	/**
	 * Returns an empty list rather than null when no Error was read.
	 */
	public List<Error> getError() {
		if (error == null) {
			error = new ArrayList<Error>();
		}
		return error;
	}
}
