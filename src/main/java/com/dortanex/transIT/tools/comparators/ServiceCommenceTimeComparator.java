package com.dortanex.transIT.tools.comparators;

import java.util.Comparator;

import javax.xml.datatype.XMLGregorianCalendar;

import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2008a.time.TimePoint;

/**
 * Orders services by when they commence, earliest first: the commence point of a
 * {@link BoundedTimeFrame} (a {@link DateTimePoint}'s date-time or a {@link DatePoint}'s date; a
 * value without time zone is read in the default one). Services without a commence time come last.
 */
public class ServiceCommenceTimeComparator implements Comparator<Service> {

	private static final Comparator<Service> ORDER = Comparator.comparing(ServiceCommenceTimeComparator::commence,
			Comparator.nullsLast(Comparator.<Long>naturalOrder()));

	@Override
	public int compare(Service a, Service b) {
		return ORDER.compare(a, b);
	}

	private static Long commence(Service service) {
		if (service == null || !(service.getTimeFrame() instanceof BoundedTimeFrame)) {
			return null;
		}
		TimePoint commence = ((BoundedTimeFrame) service.getTimeFrame()).getCommence();
		XMLGregorianCalendar time = null;
		if (commence instanceof DateTimePoint) {
			time = ((DateTimePoint) commence).getDateTime();
		} else if (commence instanceof DatePoint) {
			time = ((DatePoint) commence).getDate();
		}
		return time == null ? null : time.toGregorianCalendar().getTimeInMillis();
	}
}
