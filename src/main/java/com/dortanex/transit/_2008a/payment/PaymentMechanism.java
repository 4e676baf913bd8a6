/*
 * Empty abstract base for ways to pay; Card is registered through @XmlSeeAlso, so it binds
 * wherever this type is declared.
 */
package com.dortanex.transit._2008a.payment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PaymentMechanism")
@XmlSeeAlso({ Card.class })
public abstract class PaymentMechanism {
}
