/*
 * Reply item identified by RPH that holds its Air segments; getAir creates an empty list when the
 * reply had none, and RPH is null when the attribute is missing.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Item")
public class Item {
	@XmlElement(name = "Air")
	protected List<Air> air;
	@XmlAttribute(name = "RPH")
	protected String rph;

	public List<Air> getAir() {
		if (air == null) {
			air = new ArrayList<>();
		}
		return air;
	}
	public String getRPH() { return rph; }
}
