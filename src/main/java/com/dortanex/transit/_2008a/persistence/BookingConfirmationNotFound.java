package com.dortanex.transit._2008a.persistence;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fault bean: the booking confirmation is not stored.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookingConfirmationNotFound")
public class BookingConfirmationNotFound {
}
