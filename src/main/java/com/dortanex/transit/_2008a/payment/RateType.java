/*
 * Rate visibility, bound to XML by the constant names PUBLISHED and PRIVATE.
 */
package com.dortanex.transit._2008a.payment;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RateType")
@XmlEnum
public enum RateType {
	PUBLISHED, PRIVATE
}
