/*
 * Empty abstract base for how a cost is assigned. @XmlSeeAlso names CompanyCostAllocation from the
 * corporate package, so that subtype is registered through the base.
 */
package com.dortanex.transit._2008a.payment;

import com.dortanex.transit._2008a.corporate.CompanyCostAllocation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CostAllocation")
@XmlSeeAlso({ CompanyCostAllocation.class })
public abstract class CostAllocation {
}
