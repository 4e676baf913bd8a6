/*
 * Describes who provides a service: a URI, a display name and any number of industry identifiers,
 * each a scheme-and-value pair. The identifier list is created on first access and returned live,
 * so callers append to it directly.
 */
package com.dortanex.transit._2008a;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceProvider")
public class ServiceProvider {

	protected String uri;
	protected String name;
	protected List<IndustryIdentifier> industryIdentifier;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<IndustryIdentifier> getIndustryIdentifier() {
		if (industryIdentifier == null) {
			industryIdentifier = new ArrayList<>();
		}
		return industryIdentifier;
	}
}
