package com.dortanex.transit._2008a.bookingcredentialmanager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fault bean: no credential is recorded for the invoice.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvoiceDoesNotExist")
public class InvoiceDoesNotExist {
}
