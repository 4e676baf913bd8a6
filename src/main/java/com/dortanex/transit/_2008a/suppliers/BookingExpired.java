package com.dortanex.transit._2008a.suppliers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fault bean of the supplier fault BookingExpired.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingExpired")
public class BookingExpired {
}
