/*
 * Identifies the requestor inside Source through five attributes. Only Type and ID have setters;
 * URL, Instance and ID_Context stay null unless JAXB fills them from parsed XML.
 */
package com.dornefen.wsissueticket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class RequestorID {

	@XmlAttribute(name = "URL")
	protected String url;
	@XmlAttribute(name = "Type")
	protected String type;
	@XmlAttribute(name = "Instance")
	protected String instance;
	@XmlAttribute(name = "ID")
	protected String id;
	@XmlAttribute(name = "ID_Context")
	protected String idContext;

	public String getURL() {
		return url;
	}

	public String getType() {
		return type;
	}

	public void setType(String value) {
		type = value;
	}

	public String getInstance() {
		return instance;
	}

	public String getID() {
		return id;
	}

	public void setID(String value) {
		id = value;
	}

	public String getIDContext() {
		return idContext;
	}
}
