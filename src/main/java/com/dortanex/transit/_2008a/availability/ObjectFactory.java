package com.dortanex.transit._2008a.availability;

import com.dortanex.transit._2008a.Service;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Element factory of the availability package: a quote's services are wrapped in the "service"
 * element; a subclass (e.g. a Flight) travels as xsi:type.
 */
@XmlRegistry
public class ObjectFactory {

	private static final QName QUOTE_SERVICE = new QName("http://www.dortanex.com/transit/2008a/availability", "service");

	@XmlElementDecl(namespace = "http://www.dortanex.com/transit/2008a/availability", name = "service", scope = Quote.class)
	public JAXBElement<Service> createQuoteService(Service value) {
		return new JAXBElement<>(QUOTE_SERVICE, Service.class, Quote.class, value);
	}
}
