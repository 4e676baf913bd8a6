/*
 * Identifies the requester through two set-only string attributes, Type and ID.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequestorID")
public class RequestorID {
	@XmlAttribute(name = "Type")
	protected String type;
	/**
	 * Written under the attribute name ID. A null value omits the attribute.
	 */
	@XmlAttribute(name = "ID")
	protected String id;

	public void setType(String value) { this.type = value; }
	public void setID(String value) { this.id = value; }
}
