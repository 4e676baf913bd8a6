package com.dortanex.supplier.adapter.dornefen.booking.util;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Reads the ticketing deadline from an Amadeus ticket advisory, the ticketing element text
 * "TK TL&lt;ddMMM&gt;[/&lt;HHmm&gt;][/office]", e.g. "TK TL20JUN/1200/JNBZA28TL", "TL5MAR",
 * "TKTL20JUN/1200".
 */
public class TicketAdvisoryDateParser {

	private static final List<String> MONTHS = Arrays.asList("JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC");

	/**
	 * Whole-text pattern: optional "TK", "TL", day (1-2 digits), English month abbreviation
	 * (group 2), optional "/HHmm" (groups 3 and 4), optional "/" and anything after it.
	 * Case-insensitive, spaces allowed around the parts.
	 */
	public static final Pattern TICKET_ADVISORY_PATTERN = Pattern.compile(
			"\\s*(?:TK\\s*)?TL\\s*(\\d{1,2})(JAN|FEB|MAR|APR|MAY|JUN|JUL|AUG|SEP|OCT|NOV|DEC)(?:\\s*/\\s*([01]\\d|2[0-3])([0-5]\\d))?(?:\\s*/.*)?\\s*",
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	/**
	 * The advisory names no year: the date is taken in the reference's year, or the next year if
	 * that day is already past. Without a time the deadline is the start of that day. The result
	 * is in the reference's time zone.
	 *
	 * @param advisory text matching {@link #TICKET_ADVISORY_PATTERN}
	 * @param reference the current date and time
	 * @throws IllegalArgumentException if the text does not match or names an impossible date
	 */
	public static XMLGregorianCalendar parse(String advisory, GregorianCalendar reference) {
		Matcher m = TICKET_ADVISORY_PATTERN.matcher(advisory);
		if (!m.matches()) {
			throw new IllegalArgumentException("Not a ticket advisory: " + advisory);
		}
		int day = Integer.parseInt(m.group(1));
		int month = MONTHS.indexOf(m.group(2).toUpperCase(Locale.ROOT));
		GregorianCalendar deadline = new GregorianCalendar(reference.getTimeZone());
		deadline.setLenient(false);
		deadline.clear();
		deadline.set(reference.get(Calendar.YEAR), month, day);
		GregorianCalendar today = new GregorianCalendar(reference.getTimeZone());
		today.clear();
		today.set(reference.get(Calendar.YEAR), reference.get(Calendar.MONTH), reference.get(Calendar.DAY_OF_MONTH));
		try {
			if (deadline.before(today)) {
				deadline.add(Calendar.YEAR, 1);
			}
			if (m.group(3) != null) {
				deadline.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(3)));
				deadline.set(Calendar.MINUTE, Integer.parseInt(m.group(4)));
			}
			return DatatypeFactory.newInstance().newXMLGregorianCalendar(deadline);
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException("Impossible date in ticket advisory: " + advisory, e);
		} catch (DatatypeConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}
}
