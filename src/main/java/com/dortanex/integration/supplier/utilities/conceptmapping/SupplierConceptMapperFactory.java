package com.dortanex.integration.supplier.utilities.conceptmapping;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Creates {@link SupplierConceptMapper}s from mapping files on the class path.
 */
public class SupplierConceptMapperFactory {

	private static final SupplierConceptMapperFactory INSTANCE = new SupplierConceptMapperFactory();

	public static SupplierConceptMapperFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * Loads the mapping file {@code resource} through {@code loader}.
	 *
	 * @throws UncheckedIOException if the resource is missing or malformed
	 */
	public SupplierConceptMapper getSupplierConceptMapper(String resource, ClassLoader loader) {
		try (InputStream in = loader.getResourceAsStream(resource)) {
			if (in == null) {
				throw new IOException("Concept mapping resource not found: " + resource);
			}
			return new SupplierConceptMapper(in);
		} catch (IOException e) {
			throw new UncheckedIOException("Failed to load concept mapping " + resource + ": " + e.getMessage(), e);
		}
	}
}
