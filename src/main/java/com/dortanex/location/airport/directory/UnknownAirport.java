package com.dortanex.location.airport.directory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fault bean: no airport has the IATA code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnknownAirport")
public class UnknownAirport {
}
