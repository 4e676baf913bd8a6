/*
 * The abstract base of a point in time, holding only the tolerance before and after it. XmlSeeAlso
 * adds DatePoint and DateTimePoint to any JAXB context built from TimePoint, so an element of this
 * type can be read as either subclass through xsi:type.
 */
package com.dortanex.transit._2008a.time;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.Duration;

/**
 * A point in time with an optional tolerance window either side.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimePoint")
@XmlSeeAlso({ DatePoint.class, DateTimePoint.class })
public abstract class TimePoint {

	// Both windows are optional and may be null; neither setter checks that a duration is
	// non-negative.
	protected Duration windowBefore;
	protected Duration windowAfter;

	public Duration getWindowBefore() {
		return windowBefore;
	}

	public void setWindowBefore(Duration windowBefore) {
		this.windowBefore = windowBefore;
	}

	public Duration getWindowAfter() {
		return windowAfter;
	}

	public void setWindowAfter(Duration windowAfter) {
		this.windowAfter = windowAfter;
	}
}
