/*
 * Cancel reply with errors, cancelled UniqueIDs and a Status attribute; it has setters as well as
 * getters, so code can both read and build it.
 */
package com.dornefen.wspnrcancel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * Cancel reply: Status "Cancelled" and the cancelled UniqueIDs, or Errors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class OTACancelRS {

	@XmlElement(name = "Errors")
	protected ArrayOfError errors;
	@XmlElement(name = "UniqueID")
	protected List<UniqueID> uniqueID;
	/**
	 * Plain string, so any status text is kept as sent; null when the attribute is absent.
	 */
	@XmlAttribute(name = "Status")
	protected String status;

	public ArrayOfError getErrors() {
		return errors;
	}

	public void setErrors(ArrayOfError value) {
		errors = value;
	}

	/**
	 * Lazily created live list; empty, not null, when the reply lists no UniqueID.
	 */
	public List<UniqueID> getUniqueID() {
		if (uniqueID == null) uniqueID = new ArrayList<UniqueID>();
		return uniqueID;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String value) {
		status = value;
	}
}
