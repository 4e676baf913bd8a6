/*
 * Point of sale of a request: the Source element and the TPA_Extensions element that carries the
 * host provider login. Either may be null, and a null field is left out when marshalled.
 */
package com.dornefen.wsissueticket;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class POS {

	@XmlElement(name = "Source")
	protected Source source;
	@XmlElement(name = "TPA_Extensions")
	protected TPAExtensions tpaExtensions;

	public Source getSource() {
		return source;
	}

	public void setSource(Source value) {
		source = value;
	}

	public TPAExtensions getTPAExtensions() {
		return tpaExtensions;
	}

	public void setTPAExtensions(TPAExtensions value) {
		tpaExtensions = value;
	}
}
