/*
 * Point of sale for the search request: a Source element followed by TPA_Extensions.
 */
package com.dornefen.wslowfareplus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"source", "tpaExtensions"})
public class POS {

	@XmlElement(name = "Source")
	protected Source source;
	// The field name differs from the element name TPA_Extensions; propOrder must use the field
	// name tpaExtensions.
	@XmlElement(name = "TPA_Extensions")
	protected TPAExtensions tpaExtensions;

	// The only getter, letting a caller reach the Source already set, for example to read its
	// PseudoCityCode.
	public Source getSource() {
		return source;
	}

	public void setSource(Source value) {
		this.source = value;
	}

	public void setTPAExtensions(TPAExtensions value) {
		this.tpaExtensions = value;
	}
}
