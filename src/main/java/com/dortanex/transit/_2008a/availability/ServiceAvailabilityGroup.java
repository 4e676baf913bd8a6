/*
 * Pairs one requested service with the services offered against it. The requested field is a
 * single value that stays null until set, while the available list is created on first access and
 * returned live for in-place filling.
 */
package com.dortanex.transit._2008a.availability;

import com.dortanex.transit._2008a.Service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceAvailabilityGroup")
public class ServiceAvailabilityGroup {

	protected Service requested;
	protected List<Service> available;

	public Service getRequested() {
		return requested;
	}

	public void setRequested(Service requested) {
		this.requested = requested;
	}

	public List<Service> getAvailable() {
		if (available == null) {
			available = new ArrayList<>();
		}
		return available;
	}
}
