/*
 * JAXB binding of RequestorID under Source: five optional String attributes that are set through
 * setters and never read back here.
 */
package com.dornefen.wsupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class SourceTypeRequestorID {

	@XmlAttribute(name = "URL")
	protected String url;
	@XmlAttribute(name = "Type")
	protected String type;
	@XmlAttribute(name = "Instance")
	protected String instance;
	@XmlAttribute(name = "ID")
	protected String id;
	/**
	 * Written as the attribute ID_Context; if the field is null, the attribute is omitted.
	 */
	@XmlAttribute(name = "ID_Context")
	protected String idContext;

	public void setURL(String value) {
		url = value;
	}

	public void setType(String value) {
		type = value;
	}

	public void setInstance(String value) {
		instance = value;
	}

	public void setID(String value) {
		id = value;
	}

	public void setIDContext(String value) {
		idContext = value;
	}
}
