/*
 * Wrapper that JAXB fills with repeated Tax elements.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxesRS")
public class TaxesRS {
	@XmlElement(name = "Tax")
	protected List<TaxRS> tax;

	/**
	 * Returns an empty list instead of null when the reply carried no Tax elements. The same
	 * instance is returned on later calls.
	 */
	public List<TaxRS> getTax() {
		if (tax == null) {
			tax = new ArrayList<>();
		}
		return tax;
	}
}
