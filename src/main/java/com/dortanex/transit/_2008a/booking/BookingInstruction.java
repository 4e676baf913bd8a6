/*
 * Collects what a booking needs: the quote to book, the client order, the travel arranger, how
 * costs are allocated, and extra service information. JAXB binds the fields directly, scalar
 * values start null until set, and only serviceInformation is a list, created on first access and
 * returned live.
 */
package com.dortanex.transit._2008a.booking;

import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.corporate.Order;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.payment.CostAllocation;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingInstruction")
public class BookingInstruction {

	/**
	 * Holds a reference string rather than a Quote object, so the quote itself is not embedded in
	 * the instruction.
	 */
	protected String quote;
	protected Order order;
	protected Person travelArranger;
	protected CostAllocation costAllocation;
	/**
	 * Typed as Service, so each entry can be any subclass and is written with its own xsi:type.
	 */
	protected List<Service> serviceInformation;

	public String getQuote() {
		return quote;
	}

	public void setQuote(String quote) {
		this.quote = quote;
	}

	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public Person getTravelArranger() {
		return travelArranger;
	}

	public void setTravelArranger(Person travelArranger) {
		this.travelArranger = travelArranger;
	}

	public CostAllocation getCostAllocation() {
		return costAllocation;
	}

	public void setCostAllocation(CostAllocation costAllocation) {
		this.costAllocation = costAllocation;
	}

	public List<Service> getServiceInformation() {
		if (serviceInformation == null) {
			serviceInformation = new ArrayList<>();
		}
		return serviceInformation;
	}
}
