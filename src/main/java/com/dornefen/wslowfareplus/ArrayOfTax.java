/*
 * Container for tax lines; getTax never returns null, because it creates an empty list when no Tax
 * element was unmarshaled.
 */
package com.dornefen.wslowfareplus;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class ArrayOfTax {

	@XmlElement(name = "Tax")
	protected List<Tax> tax;

	public List<Tax> getTax() {
		if (tax == null) {
			tax = new ArrayList<Tax>();
		}
		return tax;
	}
}
