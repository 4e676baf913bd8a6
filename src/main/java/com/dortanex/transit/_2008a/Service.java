/*
 * Models one service with its identity, provider, time frame, participants, confirmations and
 * notes. The arrangement and available lists hold further Service objects, so services nest into a
 * tree. Scalar fields have getters and setters. Each list has only a getter, which creates an
 * empty ArrayList on first call and returns the live list, so callers add items in place and never
 * receive null.
 */
package com.dortanex.transit._2008a;

import com.dortanex.transit._2008a.dining.ServedMeal;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A travel service (a flight, a meal, ...). Subclasses travel as xsi:type; meta holds embedded statements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Service")
@XmlSeeAlso({ Flight.class, ServedMeal.class, EmbeddedAtomicStatement.class })
public class Service {

	protected String id;
	protected String uri;
	protected ServiceProvider serviceProvider;
	protected TimeFrame timeFrame;
	// Typed as the abstract Entity, so each element is written with the xsi:type of its concrete
	// class.
	protected List<Entity> participant;
	protected List<ParticipantConfirmation> participantConfirmation;
	// Both this list and serviceAvailable hold Service, so any subclass, including another
	// arrangement, can appear inside.
	protected List<Service> serviceArrangement;
	protected List<Service> serviceAvailable;
	protected List<String> note;
	// With lax = true, JAXB unmarshals an element whose name the context knows into its bound
	// class and keeps any other element as a DOM Element, which is why the list is typed Object.
	@XmlAnyElement(lax = true)
	protected List<Object> meta;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public ServiceProvider getServiceProvider() {
		return serviceProvider;
	}

	public void setServiceProvider(ServiceProvider serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	public TimeFrame getTimeFrame() {
		return timeFrame;
	}

	public void setTimeFrame(TimeFrame timeFrame) {
		this.timeFrame = timeFrame;
	}

	public List<Entity> getParticipant() {
		// Created lazily, so a service read from XML without participants still yields an empty
		// list here rather than null.
		if (participant == null) {
			participant = new ArrayList<>();
		}
		return participant;
	}

	public List<ParticipantConfirmation> getParticipantConfirmation() {
		if (participantConfirmation == null) {
			participantConfirmation = new ArrayList<>();
		}
		return participantConfirmation;
	}

	public List<Service> getServiceArrangement() {
		if (serviceArrangement == null) {
			serviceArrangement = new ArrayList<>();
		}
		return serviceArrangement;
	}

	public List<Service> getServiceAvailable() {
		if (serviceAvailable == null) {
			serviceAvailable = new ArrayList<>();
		}
		return serviceAvailable;
	}

	public List<String> getNote() {
		if (note == null) {
			note = new ArrayList<>();
		}
		return note;
	}

	public List<Object> getMeta() {
		if (meta == null) {
			meta = new ArrayList<>();
		}
		return meta;
	}
}
