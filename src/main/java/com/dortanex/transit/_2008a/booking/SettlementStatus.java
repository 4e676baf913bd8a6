/*
 * Two settlement states, written to XML under their constant names.
 */
package com.dortanex.transit._2008a.booking;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SettlementStatus")
@XmlEnum
public enum SettlementStatus {
	UNSETTLED, SETTLED
}
