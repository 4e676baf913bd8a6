/*
 * Abstract base of booking outcomes. @XmlSeeAlso registers BookingConfirmation and
 * BookingException, so JAXB can build the concrete class named by xsi:type when reading a
 * BookingResult. The shared fields are a URI, a supplier reference, the travel arranger and the
 * booked quote references, of which bookedQuote is created on first access and returned live.
 */
package com.dortanex.transit._2008a.booking;

import com.dortanex.transit._2008a.entities.Person;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingResult")
@XmlSeeAlso({ BookingConfirmation.class, BookingException.class })
public abstract class BookingResult {

	protected String uri;
	protected String supplierReference;
	protected Person travelArranger;
	// Plain strings, mirroring BookingInstruction.quote, so a result refers to the quotes it
	// covers without embedding them.
	protected List<String> bookedQuote;

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getSupplierReference() {
		return supplierReference;
	}

	public void setSupplierReference(String supplierReference) {
		this.supplierReference = supplierReference;
	}

	public Person getTravelArranger() {
		return travelArranger;
	}

	public void setTravelArranger(Person travelArranger) {
		this.travelArranger = travelArranger;
	}

	public List<String> getBookedQuote() {
		if (bookedQuote == null) {
			bookedQuote = new ArrayList<>();
		}
		return bookedQuote;
	}
}
