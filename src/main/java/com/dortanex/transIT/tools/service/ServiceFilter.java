package com.dortanex.transIT.tools.service;

import java.util.ArrayList;
import java.util.List;

import com.dortanex.transit._2008a.Service;

public class ServiceFilter {

	/**
	 * @return a new list of the services that are instances of {@code type}, in input order
	 */
	public <T> List<T> filterByType(List<Service> services, Class<T> type) {
		List<T> result = new ArrayList<T>();
		if (services != null) {
			for (Service s : services) {
				if (type.isInstance(s)) {
					result.add(type.cast(s));
				}
			}
		}
		return result;
	}
}
