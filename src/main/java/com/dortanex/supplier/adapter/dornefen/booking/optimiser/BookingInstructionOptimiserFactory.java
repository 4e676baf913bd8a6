package com.dortanex.supplier.adapter.dornefen.booking.optimiser;

import com.dortanex.supplier.adapter.dornefen.booking.optimiser.impl.BasicBookingInstructionOptimiserFactory;

/**
 * A factory for creating @see {@link com.dortanex.supplier.adapter.dornefen.booking.optimiser.BookingInstructionOptimiser}s
 *
 */
public abstract class BookingInstructionOptimiserFactory {

    /**
     * Get an instance of this factory
     *
     * @return an implementation of this factory
     */
    public static BookingInstructionOptimiserFactory getInstance() {
        // Every call builds a new factory, and its constructor reads the grouping configuration
        // again, so callers that can keep the instance should do so.
        return new BasicBookingInstructionOptimiserFactory();
    }

    /**
     * Get a booking instruction optimiser for the specified company
     *
     * @param companyUri The company to get a booking instruction optimiser for. The return instruction optimiser should match the grouping
     *                   scheme policy associated with configured for this company
     * @return A booking instruction optimiser implementation
     */
    public abstract BookingInstructionOptimiser getBookingInstructionOptimiser(String companyUri);
}
