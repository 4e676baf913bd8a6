/*
 * JAXB binding of POS: a list of Source entries, then one TPA_Extensions element that carries the
 * Provider.
 */
package com.dornefen.wsupdate;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class POSType {

	@XmlElement(name = "Source")
	protected List<SourceType> source;
	@XmlElement(name = "TPA_Extensions")
	protected TPAExtensions tpaExtensions;

	/**
	 * Lazily created, so it never returns null; callers add Source entries to this live list.
	 */
	public List<SourceType> getSource() {
		if (source == null) source = new ArrayList<SourceType>();
		return source;
	}

	public void setTPAExtensions(TPAExtensions value) {
		tpaExtensions = value;
	}
}
