/*
 * Request for stored quotes by identifier.
 */
package com.dortanex.transit._2008a.persistence;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RetreiveQuotesRequest")
public class RetreiveQuotesRequest {

	protected List<String> id;

	/**
	 * Created on first call and returned live; callers add ids to it, and if none are added no id
	 * elements are written.
	 */
	public List<String> getId() {
		if (id == null) {
			id = new ArrayList<>();
		}
		return id;
	}
}
