/*
 * Resolves a company URI to a supplier URI, using a mapping read once from the classpath resource
 * mappings/bookVia.xml when the class initialises. Each lookup returns the first mapped value and
 * logs a warning when several exist. It throws RuntimeException when no value exists or the
 * mapping never loaded.
 */
package com.dortanex.supplier.adapter.dornefen.availability.util;

import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility for providing reverse lookups for suppliers
 */
public class BookViaUtility {

    private static final Logger logger = Logger.getLogger(BookViaUtility.class.getName());

    /**
     * Stays null if loading fails, which makes every later getSupplierUri call throw.
     */
    private static ObjectMap bookViaMap = null;

    static {
        try {
            bookViaMap = ObjectMapFactory.getInstance().createObjectMap(BookViaUtility.class.getClassLoader().getResourceAsStream("mappings/bookVia.xml"), null);
        } catch (Exception e) {
            // The failure is only reported here, not rethrown, so class initialisation still
            // succeeds.
            e.printStackTrace();
            logger.log(Level.SEVERE, "Failed to load bookVia.xml mapping", e);
        }
    }

    /**
     * Looks up the supplier URI for the company uri
     * @param companyUri is the company reference
     * @return the supplier uri
     */
    public static String getSupplierUri(String companyUri) {
        if (bookViaMap != null) {
            List<String> values = bookViaMap.get(String.class, new String[]{companyUri});
            if (values.isEmpty()) {
                throw new RuntimeException("Failed to find any supplier URI for company URI: " + companyUri);
            }

            if (values.size() > 1) {
                logger.log(Level.WARNING, "Found multiple Supplier URIs for company URI: " + companyUri);
            }

            // When there are several matches, the first one returned by the map wins.
            return values.get(0);
        } else {
            throw new RuntimeException("Cannot find supplier URI for company URI: " + companyUri);
        }
    }

}
