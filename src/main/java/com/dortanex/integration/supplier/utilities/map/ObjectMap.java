package com.dortanex.integration.supplier.utilities.map;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

/**
 * Maps key tuples to lists of values read from a mapping file.
 * <p>
 * Mapping file format (no namespace; element names are matched by local name):
 *
 * <pre>
 * &lt;objectMap&gt;
 *   &lt;entry&gt;
 *     &lt;key&gt;http://www.example.com/&lt;/key&gt;
 *     &lt;value&gt;DifferentPnr&lt;/value&gt;
 *   &lt;/entry&gt;
 *   &lt;entry&gt;
 *     &lt;value&gt;&lt;bookingGroupingScheme xmlns="http://dortanex.com/integration/suppliers/dornefen/booking/grouping"&gt;SameFareSamePnr&lt;/bookingGroupingScheme&gt;&lt;/value&gt;
 *   &lt;/entry&gt;
 * &lt;/objectMap&gt;
 * </pre>
 *
 * An {@code entry} has zero or more {@code key} elements (its key tuple, in order, text trimmed) and
 * one or more {@code value} elements. An entry without keys is a default entry: it answers a
 * lookup that no keyed entry matches (the empty tuple and tuples with a null element included).
 * Several matching entries add up, in file order.
 * <p>
 * Values: {@code get(String.class, ...)} gives the trimmed text of each {@code value}. Any other
 * class is unmarshalled with the map's JAXBContext as that declared type from the {@code value}'s
 * child element, or from {@code value} itself when it has none (the element name does not matter;
 * write enum literals without padding). Immutable once loaded, so safe for concurrent use.
 */
public class ObjectMap {

	/** Key tuple → values: per value its trimmed text and its XML (the element to unmarshal). */
	private final Map<List<String>, List<String[]>> entries;
	private final JAXBContext context;

	ObjectMap(Map<List<String>, List<String[]>> entries, JAXBContext context) {
		this.entries = entries;
		this.context = context;
	}

	/**
	 * @return the values for the key tuple (or the default entry's), in file order; empty if none
	 * @throws IllegalStateException if a value cannot be read as {@code type}
	 */
	public <T> List<T> get(Class<T> type, String... keys) {
		List<String[]> values = entries.get(Arrays.asList(keys == null ? new String[0] : keys));
		if (values == null) {
			values = entries.get(Collections.<String>emptyList());
		}
		if (values == null) {
			return Collections.emptyList();
		}
		List<T> result = new ArrayList<T>(values.size());
		for (String[] value : values) {
			if (type == String.class) {
				result.add(type.cast(value[0]));
				continue;
			}
			if (context == null) {
				throw new IllegalStateException("Map has no JAXBContext to read " + type.getName());
			}
			T t;
			try {
				t = context.createUnmarshaller().unmarshal(new StreamSource(new StringReader(value[1])), type).getValue();
			} catch (JAXBException e) {
				throw new IllegalStateException("Mapping value is not a " + type.getName() + ": " + value[1], e);
			}
			if (t == null) {
				throw new IllegalStateException("Mapping value is not a " + type.getName() + ": " + value[1]);
			}
			result.add(t);
		}
		return Collections.unmodifiableList(result);
	}
}
