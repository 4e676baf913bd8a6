/*
 * Holds one priced offer as an XML-bound bean: identity and source strings, the offered services,
 * booking and settlement channels, expiry and settle-by dates, and cost components. JAXB reads and
 * writes the fields directly. Scalar fields have setters, while each list getter creates its list
 * on first call and returns it live, so a caller fills a quote by adding to those lists.
 */
package com.dortanex.transit._2008a.availability;

import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.payment.CostComponent;
import com.dortanex.transit._2008a.payment.RateSource;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A priced offer for services; each service is a JAXBElement made by ObjectFactory.createQuoteService.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Quote")
@XmlSeeAlso({ ObjectFactory.class })
public class Quote {

	protected String id;
	protected String uri;
	protected String supplierIdentifier;
	protected String source;
	// Each entry keeps its element name beside the value, so any Service subclass is written under
	// the one service element with its own xsi:type; callers must wrap a value in a JAXBElement
	// before adding it.
	@XmlElementRef(name = "service", namespace = "http://www.dortanex.com/transit/2008a/availability", type = JAXBElement.class)
	protected List<JAXBElement<? extends Service>> service;
	protected List<String> bookVia;
	// Single value that starts null; no list wrapper, unlike the channel fields around it.
	protected RateSource rateSource;
	// Stays null unless set; XMLGregorianCalendar keeps the XML date-time form, including an
	// absent time zone.
	protected XMLGregorianCalendar expiry;
	// Unlike the plain-string lists, this one holds structured cost entries from the payment
	// package.
	protected List<CostComponent> costComponent;
	protected List<String> supportedLoyaltyPrograms;
	// Same type as expiry, so the two dates can be compared with XMLGregorianCalendar.compare.
	protected XMLGregorianCalendar settleBy;
	protected List<String> settleVia;
	protected List<String> settlementMechanism;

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

	public String getSupplierIdentifier() {
		return supplierIdentifier;
	}

	public void setSupplierIdentifier(String supplierIdentifier) {
		this.supplierIdentifier = supplierIdentifier;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	// Reading needs getValue() on each element to reach the Service; adding accepts a JAXBElement
	// whose declared type is Service or any subclass, as the wildcard allows.
	public List<JAXBElement<? extends Service>> getService() {
		if (service == null) {
			service = new ArrayList<>();
		}
		return service;
	}

	public List<String> getBookVia() {
		if (bookVia == null) {
			bookVia = new ArrayList<>();
		}
		return bookVia;
	}

	public RateSource getRateSource() {
		return rateSource;
	}

	public void setRateSource(RateSource rateSource) {
		this.rateSource = rateSource;
	}

	public XMLGregorianCalendar getExpiry() {
		return expiry;
	}

	public void setExpiry(XMLGregorianCalendar expiry) {
		this.expiry = expiry;
	}

	public List<CostComponent> getCostComponent() {
		if (costComponent == null) {
			costComponent = new ArrayList<>();
		}
		return costComponent;
	}

	public List<String> getSupportedLoyaltyPrograms() {
		if (supportedLoyaltyPrograms == null) {
			supportedLoyaltyPrograms = new ArrayList<>();
		}
		return supportedLoyaltyPrograms;
	}

	public XMLGregorianCalendar getSettleBy() {
		return settleBy;
	}

	public void setSettleBy(XMLGregorianCalendar settleBy) {
		this.settleBy = settleBy;
	}

	public List<String> getSettleVia() {
		if (settleVia == null) {
			settleVia = new ArrayList<>();
		}
		return settleVia;
	}

	public List<String> getSettlementMechanism() {
		if (settlementMechanism == null) {
			settlementMechanism = new ArrayList<>();
		}
		return settlementMechanism;
	}
}
