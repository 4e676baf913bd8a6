/*
 * Write-only binding for the RequestorID element; its three setters fill the Type, ID and URL
 * attributes, and any attribute left null is omitted from the marshaled element.
 */
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class RequestorID {

	@XmlAttribute(name = "Type")
	protected String type;
	@XmlAttribute(name = "ID")
	protected String id;
	@XmlAttribute(name = "URL")
	protected String url;

	public void setType(String value) {
		this.type = value;
	}

	public void setID(String value) {
		this.id = value;
	}

	public void setURL(String value) {
		this.url = value;
	}
}
