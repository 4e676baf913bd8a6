/*
 * A monetary amount in a currency that can be broken into nested component Costs, each of which
 * may be labelled with a component type.
 */
package com.dortanex.transit._2008a.payment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Cost")
public class Cost {

	protected String currency;
	/**
	 * BigDecimal keeps decimal amounts exact: 10.10 stays 10.10 instead of becoming a binary
	 * approximation.
	 */
	protected BigDecimal amount;
	protected String costComponentType;
	protected List<Cost> component;

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getCostComponentType() {
		return costComponentType;
	}

	public void setCostComponentType(String costComponentType) {
		this.costComponentType = costComponentType;
	}

	/**
	 * Built on demand and returned live. Components are stored as given and are not summed or
	 * checked against amount.
	 */
	public List<Cost> getComponent() {
		if (component == null) {
			component = new ArrayList<>();
		}
		return component;
	}
}
