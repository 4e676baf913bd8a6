/*
 * A time frame with a start and an end, each a TimePoint, bound to XML by field under the type
 * name BoundedTimeFrame.
 */
package com.dortanex.transit._2008a.time;

import com.dortanex.transit._2008a.TimeFrame;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BoundedTimeFrame")
public class BoundedTimeFrame extends TimeFrame {

	/**
	 * Either end may be null, and no setter compares them, so a commence later than complete is
	 * accepted.
	 */
	protected TimePoint commence;
	protected TimePoint complete;

	public TimePoint getCommence() {
		return commence;
	}

	public void setCommence(TimePoint commence) {
		this.commence = commence;
	}

	public TimePoint getComplete() {
		return complete;
	}

	public void setComplete(TimePoint complete) {
		this.complete = complete;
	}
}
