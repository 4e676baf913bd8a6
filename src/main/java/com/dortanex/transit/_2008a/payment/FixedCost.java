/*
 * A CostComponent whose value is one Cost, and that Cost may carry nested component Costs of its
 * own.
 */
package com.dortanex.transit._2008a.payment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FixedCost")
public class FixedCost extends CostComponent {

	protected Cost cost;

	public Cost getCost() {
		return cost;
	}

	public void setCost(Cost cost) {
		this.cost = cost;
	}
}
