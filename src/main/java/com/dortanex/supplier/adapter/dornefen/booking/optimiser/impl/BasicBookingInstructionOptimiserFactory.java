/*
 * Reads a per-company booking grouping scheme from an XML mapping on the classpath and hands out
 * the optimiser registered for that scheme. The constructor loads the configuration once into
 * fareGroupingPref, and each lookup goes from company to scheme to optimiser through the fixed
 * optimisers table.
 */
package com.dortanex.supplier.adapter.dornefen.booking.optimiser.impl;

import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;
import com.dortanex.integration.suppliers.dornefen.booking.grouping.BookingGroupingScheme;
import com.dortanex.supplier.adapter.dornefen.booking.optimiser.BookingInstructionOptimiser;
import com.dortanex.supplier.adapter.dornefen.booking.optimiser.BookingInstructionOptimiserFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Factory for creating basic optimisers
 *
 */
public class BasicBookingInstructionOptimiserFactory
        extends BookingInstructionOptimiserFactory {

    /**
     * Create a new instance of this object
     */
    public BasicBookingInstructionOptimiserFactory() {
        // Any JAXB or IO failure while loading the mapping is rethrown unchecked, so a factory is
        // never built without its configuration.
        try {
            fareGroupingPref =
                    ObjectMapFactory.getInstance().createObjectMap(getClass().getClassLoader().getResourceAsStream(
                            "mappings/bookingInstructionGrouping.xml"), JAXBContext.newInstance(BookingGroupingScheme.class));
        } catch (JAXBException|IOException e) {
            throw new RuntimeException("Booking Instruction Grouping configuration error", e);
        }
    }

    @Override
    public BookingInstructionOptimiser getBookingInstructionOptimiser(String companyUri) {
        // The company URI is the sole key, and only the first scheme returned for it is used.
        return optimisers.get(fareGroupingPref.get(BookingGroupingScheme.class, new String[]{companyUri}).iterator().next());
    }

    private ObjectMap fareGroupingPref;

    /**
     * Both same-PNR schemes share the merging optimiser, while DIFFERENT_PNR gets one result per
     * instruction. Each factory instance builds its own optimisers.
     */
    private Map<BookingGroupingScheme, BookingInstructionOptimiser> optimisers = new HashMap<BookingGroupingScheme, BookingInstructionOptimiser>() {{
        put(BookingGroupingScheme.DIFFERENT_FARE_SAME_PNR, new BasicBookingInstructionOptimiser());
        put(BookingGroupingScheme.SAME_FARE_SAME_PNR, new BasicBookingInstructionOptimiser());
        put(BookingGroupingScheme.DIFFERENT_PNR, new NonGroupingBookingInstructionOptimiser());
    }};

}
