/*
 * Read-only search result unmarshaled from the service reply: a caller can test getSuccess() for
 * non-null, read Errors and walk PricedItineraries, and each getter returns null when its element
 * is missing.
 */
package com.dornefen.wslowfare;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Success is untyped (xs:anyType): an empty &lt;Success/&gt; unmarshals to a DOM element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(propOrder = {"success", "errors", "pricedItineraries"})
public class OTAAirLowFareSearchRS {

	// Typed as Object so any content is accepted; test it against null rather than casting it to a
	// specific type.
	@XmlElement(name = "Success")
	protected Object success;
	@XmlElement(name = "Errors")
	protected ArrayOfError errors;
	@XmlElement(name = "PricedItineraries")
	protected ArrayOfPricedItinerary pricedItineraries;

	public Object getSuccess() {
		return success;
	}

	public ArrayOfError getErrors() {
		return errors;
	}

	public ArrayOfPricedItinerary getPricedItineraries() {
		return pricedItineraries;
	}
}
