/*
 * A Service for one flight: its number, origin and destination, intermediate stops, seat
 * configurations, connection count, any outsourced providers and the provider's confirmation
 * number. Single values have getters and setters. Each list is created on first access and changed
 * through the reference returned.
 */
package com.dortanex.transit._2008a.flight;

import com.dortanex.transit._2008a.Locator;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Flight")
public class Flight extends Service {

	protected String number;
	/**
	 * Typed as the Locator base, so either end may be an Airport, a NamedAddress or another
	 * Locator subclass.
	 */
	protected Locator from;
	protected Locator to;
	/**
	 * Stops between from and to, kept in list order; empty when none are given.
	 */
	protected List<Locator> via;
	protected List<SeatConfiguration> seat;
	/**
	 * Optional: null means the count is not given, which differs from a Connections object holding
	 * 0.
	 */
	protected Connections connections;
	protected List<ServiceProvider> outsourcedServiceProvider;
	/**
	 * A single string, even when several outsourced providers are listed.
	 */
	protected String serviceProviderConfirmationNumber;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public Locator getFrom() {
		return from;
	}

	public void setFrom(Locator from) {
		this.from = from;
	}

	public Locator getTo() {
		return to;
	}

	public void setTo(Locator to) {
		this.to = to;
	}

	public List<Locator> getVia() {
		if (via == null) {
			via = new ArrayList<>();
		}
		return via;
	}

	public List<SeatConfiguration> getSeat() {
		if (seat == null) {
			seat = new ArrayList<>();
		}
		return seat;
	}

	public Connections getConnections() {
		return connections;
	}

	public void setConnections(Connections connections) {
		this.connections = connections;
	}

	public List<ServiceProvider> getOutsourcedServiceProvider() {
		if (outsourcedServiceProvider == null) {
			outsourcedServiceProvider = new ArrayList<>();
		}
		return outsourcedServiceProvider;
	}

	public String getServiceProviderConfirmationNumber() {
		return serviceProviderConfirmationNumber;
	}

	public void setServiceProviderConfirmationNumber(String serviceProviderConfirmationNumber) {
		this.serviceProviderConfirmationNumber = serviceProviderConfirmationNumber;
	}
}
