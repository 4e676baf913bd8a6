/*
 * JAXB binding of the empty GetAllAirportsRequest type; the request carries no parameters.
 */
package com.dortanex.location.airport.directory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetAllAirportsRequest")
public class GetAllAirportsRequest {
}
