/*
 * Checks SupplierConceptMapper loaded from mappings/testConcepts.xml on the classpath. Lookups
 * work in both directions and return lists, with several values coming back in file order. A key
 * with no entry gives an empty list.
 */
package com.dortanex.integration.supplier.utilities.conceptmapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class SupplierConceptMapperTest {

	private final SupplierConceptMapper mapper = SupplierConceptMapperFactory.getInstance()
			.getSupplierConceptMapper("mappings/testConcepts.xml", getClass().getClassLoader());

	@Test
	public void mapsToSupplierDomainInFileOrder() {
		assertEquals(List.of("ADT"), mapper.mapToSupplierDomain("ADULT"));
		assertEquals(List.of("G5", "ZA-G5"), mapper.mapToSupplierDomain("http://www.g5.co.za/"));
	}

	@Test
	public void mapsKeyTuplesToDortanexDomain() {
		assertEquals(List.of("Economy"), mapper.mapToDortanexDomain("SA", "Y"));
		assertEquals(List.of("ADULT"), mapper.mapToDortanexDomain(new String[] { "ADT" }));
	}

	@Test
	public void noMatchGivesEmpty() {
		assertTrue(mapper.mapToSupplierDomain("CHILD").isEmpty());
		// A null element in the key tuple still gives an empty list, not an exception.
		assertTrue(mapper.mapToDortanexDomain(null, "Y").isEmpty());
	}
}
