/*
 * Empty abstract base for a person's memberships; @XmlSeeAlso registers LoyaltyProgram so it can
 * appear wherever an Affiliation is declared.
 */
package com.dortanex.transit._2008a.entities;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Affiliation")
@XmlSeeAlso({ LoyaltyProgram.class })
public abstract class Affiliation {
}
