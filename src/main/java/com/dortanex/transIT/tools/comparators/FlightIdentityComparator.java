package com.dortanex.transIT.tools.comparators;

import java.util.Comparator;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;

import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2008a.time.TimePoint;

/**
 * Compares flights on identity: flight number (ignoring spaces and case, so "SA 123" equals
 * "sa123"), departure airport IATA code and local departure date (as written, time zone ignored).
 * URIs, times of day and everything else are ignored. A service that is not a Flight never equals
 * a Flight (it sorts first); two non-flights compare equal. Missing values sort first.
 */
public class FlightIdentityComparator implements Comparator<Service> {

	private static final Comparator<String> TEXT = Comparator.nullsFirst(Comparator.<String>naturalOrder());
	private static final Comparator<Flight> ORDER = Comparator.comparing(FlightIdentityComparator::number, TEXT)
			.thenComparing(FlightIdentityComparator::origin, TEXT)
			.thenComparing(FlightIdentityComparator::departureDate, TEXT);

	@Override
	public int compare(Service a, Service b) {
		boolean fa = a instanceof Flight;
		boolean fb = b instanceof Flight;
		if (!fa || !fb) {
			return Boolean.compare(fa, fb);
		}
		return ORDER.compare((Flight) a, (Flight) b);
	}

	private static String number(Flight f) {
		return f.getNumber() == null ? null : f.getNumber().replaceAll("\\s", "").toUpperCase();
	}

	private static String origin(Flight f) {
		return f.getFrom() instanceof Airport ? ((Airport) f.getFrom()).getIataCode() : null;
	}

	private static String departureDate(Flight f) {
		if (!(f.getTimeFrame() instanceof BoundedTimeFrame)) {
			return null;
		}
		TimePoint commence = ((BoundedTimeFrame) f.getTimeFrame()).getCommence();
		XMLGregorianCalendar t = commence instanceof DateTimePoint ? ((DateTimePoint) commence).getDateTime()
				: commence instanceof DatePoint ? ((DatePoint) commence).getDate() : null;
		if (t == null || t.getYear() == DatatypeConstants.FIELD_UNDEFINED) {
			return null;
		}
		return String.format("%04d-%02d-%02d", t.getYear(), t.getMonth(), t.getDay());
	}
}
