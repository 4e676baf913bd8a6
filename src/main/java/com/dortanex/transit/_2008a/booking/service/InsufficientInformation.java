package com.dortanex.transit._2008a.booking.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fault bean of the booking service's InsufficientInformation fault.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InsufficientInformation")
public class InsufficientInformation {
}
