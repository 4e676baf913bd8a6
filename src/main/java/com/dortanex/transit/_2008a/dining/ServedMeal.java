/*
 * A Service that describes a meal by a list of cuisine strings.
 */
package com.dortanex.transit._2008a.dining;

import com.dortanex.transit._2008a.Service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServedMeal")
public class ServedMeal extends Service {

	protected List<String> cuisine;

	/**
	 * Created on first call and returned live; there is no setter, so callers add cuisines to the
	 * returned list.
	 */
	public List<String> getCuisine() {
		if (cuisine == null) {
			cuisine = new ArrayList<>();
		}
		return cuisine;
	}
}
