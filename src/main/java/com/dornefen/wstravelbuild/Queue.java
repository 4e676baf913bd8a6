/*
 * Request element that names a queue entirely through three string attributes: pseudo city code,
 * category and number.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Queue")
public class Queue {
	@XmlAttribute(name = "PseudoCityCode")
	protected String pseudoCityCode;
	@XmlAttribute(name = "QueueCategory")
	protected String queueCategory;
	/**
	 * Kept as a String, so any leading zeros or non-numeric text are written exactly as given.
	 */
	@XmlAttribute(name = "QueueNumber")
	protected String queueNumber;

	public void setPseudoCityCode(String value) { this.pseudoCityCode = value; }
	public void setQueueCategory(String value) { this.queueCategory = value; }
	public void setQueueNumber(String value) { this.queueNumber = value; }
}
