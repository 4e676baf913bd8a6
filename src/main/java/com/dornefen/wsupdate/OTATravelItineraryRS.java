/*
 * JAXB binding of the update reply that reads only its Errors child into an ArrayOfError.
 */
package com.dornefen.wsupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Update reply; only its Errors are read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class OTATravelItineraryRS {

	@XmlElement(name = "Errors")
	protected ArrayOfError errors;

	/**
	 * Null when the reply has no Errors element, so check before calling getError().
	 */
	public ArrayOfError getErrors() {
		return errors;
	}

	public void setErrors(ArrayOfError value) {
		errors = value;
	}
}
