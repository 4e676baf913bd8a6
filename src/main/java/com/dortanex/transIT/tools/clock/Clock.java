package com.dortanex.transIT.tools.clock;

import java.util.GregorianCalendar;

/**
 * Source of the current time.
 */
public class Clock {

	/**
	 * @param type a calendar type that {@link GregorianCalendar} is assignable to
	 * @return the current time as a new {@link GregorianCalendar}
	 */
	public <T> T getNow(Class<T> type) {
		if (!type.isAssignableFrom(GregorianCalendar.class)) {
			throw new IllegalArgumentException("Unsupported time type: " + type.getName());
		}
		return type.cast(new GregorianCalendar());
	}
}
