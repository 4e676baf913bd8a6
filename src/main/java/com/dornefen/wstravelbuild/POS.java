/*
 * JAXB-bound point-of-sale element holding a list of Source entries and an optional TPA_Extensions
 * child. JAXB binds the fields directly, so the accessors serve only Java callers.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Point of sale (credential). */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POS")
public class POS {
	@XmlElement(name = "Source")
	protected List<Source> source;
	@XmlElement(name = "TPA_Extensions")
	protected TPAExtensions tpaExtensions;

	/**
	 * Creates the list on first call and returns that same live list. Source entries are added
	 * through it, since there is no setter.
	 */
	public List<Source> getSource() {
		if (source == null) {
			source = new ArrayList<>();
		}
		return source;
	}
	public TPAExtensions getTPAExtensions() { return tpaExtensions; }
	public void setTPAExtensions(TPAExtensions value) { this.tpaExtensions = value; }
}
