package com.dortanex.transit._2008a.suppliers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fault bean of the supplier fault QuoteExpired.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuoteExpired")
public class QuoteExpired {
}
