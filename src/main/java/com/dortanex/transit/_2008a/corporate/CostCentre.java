/*
 * Cost centre identified by a name string alone; CompanyCostAllocation uses it as the party
 * responsible for payment.
 */
package com.dortanex.transit._2008a.corporate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CostCentre")
public class CostCentre {

	protected String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
