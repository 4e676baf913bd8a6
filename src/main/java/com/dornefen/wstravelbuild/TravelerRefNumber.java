/*
 * Carries a traveller reference as the single RPH attribute. It is set-only, since it is only
 * written into requests.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TravelerRefNumber")
public class TravelerRefNumber {
	@XmlAttribute(name = "RPH")
	protected String rph;

	public void setRPH(String value) { this.rph = value; }
}
