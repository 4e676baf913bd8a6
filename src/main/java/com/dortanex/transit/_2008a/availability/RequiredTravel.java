/*
 * Lists the services required for a trip; the getter creates the list on first call and returns it
 * live, so callers append services directly.
 */
package com.dortanex.transit._2008a.availability;

import com.dortanex.transit._2008a.Service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RequiredTravel")
public class RequiredTravel {

	protected List<Service> service;

	public List<Service> getService() {
		if (service == null) {
			service = new ArrayList<>();
		}
		return service;
	}
}
