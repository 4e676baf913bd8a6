/*
 * List wrapper for Remark elements.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Remarks")
public class Remarks {
	@XmlElement(name = "Remark")
	protected List<Remark> remark;

	/**
	 * Creates the list lazily and returns the live instance. Remark entries are added through it,
	 * because there is no setter.
	 */
	public List<Remark> getRemark() {
		if (remark == null) {
			remark = new ArrayList<>();
		}
		return remark;
	}
}
