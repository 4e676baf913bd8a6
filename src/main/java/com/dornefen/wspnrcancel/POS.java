/*
 * Point of sale for the cancel request: a list of Source elements plus TPA_Extensions.
 */
package com.dornefen.wspnrcancel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class POS {

	@XmlElement(name = "Source")
	protected List<Source> source;
	@XmlElement(name = "TPA_Extensions")
	protected TPAExtensions tpaExtensions;

	/**
	 * Unlike the search request's single Source, Sources here form a live list; each added entry
	 * writes one Source element.
	 */
	public List<Source> getSource() {
		if (source == null) source = new ArrayList<Source>();
		return source;
	}

	public void setTPAExtensions(TPAExtensions value) {
		tpaExtensions = value;
	}
}
