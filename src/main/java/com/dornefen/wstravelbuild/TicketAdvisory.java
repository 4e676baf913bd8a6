/*
 * Reply text element whose content is bound to value by @XmlValue and read through getValue.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TicketAdvisory")
public class TicketAdvisory {
	@XmlValue
	protected String value;

	public String getValue() { return value; }
}
