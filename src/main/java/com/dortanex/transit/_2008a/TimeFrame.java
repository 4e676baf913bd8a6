package com.dortanex.transit._2008a;

import com.dortanex.transit._2008a.time.BoundedTimeFrame;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of the time frames of a service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeFrame")
@XmlSeeAlso({ BoundedTimeFrame.class })
public abstract class TimeFrame {
}
