/*
 * Single-constant XML enumeration of special remark types.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "SpecialRemarkRemarkType")
@XmlEnum
public enum SpecialRemarkRemarkType {
	@XmlEnumValue("Invoice") INVOICE("Invoice");

	private final String value;

	SpecialRemarkRemarkType(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}

	/**
	 * Only the exact string "Invoice" matches. "INVOICE", "invoice" or null raise
	 * IllegalArgumentException, though valueOf("INVOICE") would succeed.
	 */
	public static SpecialRemarkRemarkType fromValue(String value) {
		for (SpecialRemarkRemarkType c : values()) {
			if (c.value.equals(value)) {
				return c;
			}
		}
		throw new IllegalArgumentException(value);
	}
}
