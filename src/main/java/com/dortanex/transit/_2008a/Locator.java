package com.dortanex.transit._2008a;

import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.location.NamedAddress;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of the ways to locate a place.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Locator")
@XmlSeeAlso({ NamedAddress.class, Airport.class })
public abstract class Locator {
}
