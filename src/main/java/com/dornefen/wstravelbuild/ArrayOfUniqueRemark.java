/*
 * Container of UniqueRemark entries, written as repeated elements in list order.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfUniqueRemark")
public class ArrayOfUniqueRemark {
	@XmlElement(name = "UniqueRemark")
	protected List<UniqueRemark> uniqueRemark;

	/**
	 * Lazily created live list; callers add to it directly, and an empty list writes nothing.
	 */
	public List<UniqueRemark> getUniqueRemark() {
		if (uniqueRemark == null) {
			uniqueRemark = new ArrayList<>();
		}
		return uniqueRemark;
	}
}
