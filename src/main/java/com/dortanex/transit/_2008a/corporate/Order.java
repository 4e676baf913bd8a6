/*
 * Company order reference made of a company string and an order number. Both are plain strings, so
 * letters or leading zeros in the number are kept as given.
 */
package com.dortanex.transit._2008a.corporate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Order")
public class Order {

	protected String company;
	protected String orderNumber;

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
}
