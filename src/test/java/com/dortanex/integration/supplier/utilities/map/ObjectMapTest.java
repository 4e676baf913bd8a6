/*
 * Feeds ObjectMapFactory inline objectMap XML and reads values back by key tuple. Values are bound
 * through the given JAXB context, or kept as plain text when the context is null. An entry without
 * a key acts as the default for any unmatched key. A null stream fails with an IOException.
 */
package com.dortanex.integration.supplier.utilities.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

import com.dortanex.integration.suppliers.dornefen.booking.grouping.BookingGroupingScheme;

public class ObjectMapTest {

	/**
	 * Encodes the XML as UTF-8, so the factory reads exactly these bytes; the string test passes a
	 * null context.
	 */
	private static ObjectMap load(String xml, JAXBContext ctx) throws IOException {
		return ObjectMapFactory.getInstance().createObjectMap(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), ctx);
	}

	@Test
	public void unmarshalsValuesWithTheDefaultEntryForUnmatchedKeys() throws Exception {
		ObjectMap map = load("<objectMap>"
				+ "<entry><key>http://a/</key><value>DifferentPnr</value></entry>"
				+ "<entry><value><bookingGroupingScheme xmlns='http://dortanex.com/integration/suppliers/dornefen/booking/grouping'>SameFareSamePnr</bookingGroupingScheme></value></entry>"
				+ "</objectMap>", JAXBContext.newInstance(BookingGroupingScheme.class));
		assertEquals(List.of(BookingGroupingScheme.DIFFERENT_PNR), map.get(BookingGroupingScheme.class, "http://a/"));
		// A null key, and an unmatched key on the next line, both fall back to the keyless entry.
		assertEquals(List.of(BookingGroupingScheme.SAME_FARE_SAME_PNR), map.get(BookingGroupingScheme.class, (String) null));
		assertEquals(List.of(BookingGroupingScheme.SAME_FARE_SAME_PNR), map.get(BookingGroupingScheme.class, "http://b/"));
	}

	@Test
	public void stringValuesByKeyTupleAndNoneWithoutDefault() throws Exception {
		ObjectMap map = load("<objectMap><entry><key>c</key><key>SA</key><value> x </value><value>y</value></entry></objectMap>", null);
		// The two keys form one tuple. The value " x " comes back as "x", so text values are
		// trimmed, and both values keep their document order.
		assertEquals(List.of("x", "y"), map.get(String.class, "c", "SA"));
		// An empty key tuple matches nothing, and with no keyless entry the result is an empty
		// list.
		assertTrue(map.get(String.class, new String[] {}).isEmpty());
	}

	@Test(expected = IOException.class)
	public void missingStreamIsAnIOException() throws Exception {
		ObjectMapFactory.getInstance().createObjectMap(null, null);
	}
}
