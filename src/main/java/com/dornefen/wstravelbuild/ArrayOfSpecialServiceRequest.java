/*
 * Container of SpecialServiceRequest entries, written as one SpecialServiceRequest element per
 * list entry.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSpecialServiceRequest")
public class ArrayOfSpecialServiceRequest {
	@XmlElement(name = "SpecialServiceRequest")
	protected List<SpecialServiceRequest> specialServiceRequest;

	/**
	 * Creates the list on the first call and returns it live on every call, so additions are
	 * marshalled; there is no setter.
	 */
	public List<SpecialServiceRequest> getSpecialServiceRequest() {
		if (specialServiceRequest == null) {
			specialServiceRequest = new ArrayList<>();
		}
		return specialServiceRequest;
	}
}
