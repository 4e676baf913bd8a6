package com.dortanex.supplier.adapter.dornefen.booking.optimiser;

import com.dortanex.supplier.adapter.dornefen.booking.OptimisedBookingInstruction;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingInstruction;

import java.util.Collection;
import java.util.List;

/**
 * A strategy for optimising a list of booking instructions with quotes
 *
 */
public interface BookingInstructionOptimiser {

    /**
     * Return an optimal list of booking instructions
     *
     * @param bookingInstructions The set of booking instructions to be executed
     * @param quotes              The quotes required by the booking instructions
     * @return A list with the least number of steps to fulfill the supplied booking instructions
     * @throws MissingQuoteException If a required quote is missing (i.e. not specified from the supplied quotes collection)
     */
    public List<OptimisedBookingInstruction> optimiseBookingInstructions(List<BookingInstruction> bookingInstructions,
                                                                         Collection<Quote> quotes)
            throws MissingQuoteException;
}
