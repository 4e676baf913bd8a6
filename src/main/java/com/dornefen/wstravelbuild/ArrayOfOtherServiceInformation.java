/*
 * Container of OtherServiceInformation entries, written as repeated elements of that name.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfOtherServiceInformation")
public class ArrayOfOtherServiceInformation {
	@XmlElement(name = "OtherServiceInformation")
	protected List<OtherServiceInformation> otherServiceInformation;

	/**
	 * Creates the list on first use and returns the same list on every call, so entries added by
	 * one caller are seen by the next and are all marshalled.
	 */
	public List<OtherServiceInformation> getOtherServiceInformation() {
		if (otherServiceInformation == null) {
			otherServiceInformation = new ArrayList<>();
		}
		return otherServiceInformation;
	}
}
