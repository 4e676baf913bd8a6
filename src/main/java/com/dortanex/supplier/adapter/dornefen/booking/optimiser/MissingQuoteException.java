package com.dortanex.supplier.adapter.dornefen.booking.optimiser;

/**
 * Thrown when a booking instruction can not be optimised because a required quote is missing
 *
 */
public class MissingQuoteException
        extends Exception {

    /**
     * The message carries the quote URI from the instruction, which reads "null" if it was absent.
     */
    public MissingQuoteException(String quoteURI) {
        super("Reqired quote is missing: " + quoteURI);
    }
}
