/*
 * PNR part of the request. Travellers, telephones and emails are repeated elements filled through
 * lazily created live lists, so callers add to the returned lists, while the queue is a single
 * element set by setQueue.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Travellers, contacts and queue of the PNR. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PNRData")
public class PNRData {
	@XmlElement(name = "Traveler")
	protected List<Traveler> traveler;
	@XmlElement(name = "Telephone")
	protected List<Telephone> telephone;
	@XmlElement(name = "Email")
	protected List<Email> email;
	@XmlElement(name = "Queue")
	protected Queue queue;

	/**
	 * Returns the same list on every call; an empty list writes no Traveler element.
	 */
	public List<Traveler> getTraveler() {
		if (traveler == null) {
			traveler = new ArrayList<>();
		}
		return traveler;
	}
	public List<Telephone> getTelephone() {
		if (telephone == null) {
			telephone = new ArrayList<>();
		}
		return telephone;
	}
	public List<Email> getEmail() {
		if (email == null) {
			email = new ArrayList<>();
		}
		return email;
	}
	public void setQueue(Queue value) { this.queue = value; }
}
