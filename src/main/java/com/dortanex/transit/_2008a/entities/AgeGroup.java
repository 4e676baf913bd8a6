/*
 * Traveller age categories, bound to XML by their constant names.
 */
package com.dortanex.transit._2008a.entities;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AgeGroup")
@XmlEnum
public enum AgeGroup {
	ADULT, CHILD, INFANT
}
