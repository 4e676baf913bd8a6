/*
 * Error list of a failed booking reply; getError creates an empty list when none was unmarshalled,
 * so callers can iterate without a null check.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Errors")
public class Errors {
	@XmlElement(name = "Error")
	protected List<Error> error;

	public List<Error> getError() {
		if (error == null) {
			error = new ArrayList<>();
		}
		return error;
	}
}
