package com.dortanex.transit._2008a.suppliers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fault bean of the supplier fault InsufficientInformation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InsufficientInformation")
public class InsufficientInformation {
}
