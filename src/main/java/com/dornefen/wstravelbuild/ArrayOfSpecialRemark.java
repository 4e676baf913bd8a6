/*
 * Container of SpecialRemark entries, written as repeated elements in list order.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSpecialRemark")
public class ArrayOfSpecialRemark {
	@XmlElement(name = "SpecialRemark")
	protected List<SpecialRemark> specialRemark;

	/**
	 * Lazily created live list; callers add to it directly, and an empty list writes nothing.
	 */
	public List<SpecialRemark> getSpecialRemark() {
		if (specialRemark == null) {
			specialRemark = new ArrayList<>();
		}
		return specialRemark;
	}
}
