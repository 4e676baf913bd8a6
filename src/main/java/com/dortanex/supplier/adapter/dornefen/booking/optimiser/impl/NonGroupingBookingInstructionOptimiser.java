/*
 * Turns each booking instruction into its own optimised instruction carrying one mapped quote,
 * looking quotes up by URI in a map built from the supplied collection. The order of the input
 * list is kept, so three instructions with quotes A, B and C yield three results holding A, B and
 * C in turn.
 */
package com.dortanex.supplier.adapter.dornefen.booking.optimiser.impl;

import com.dortanex.supplier.adapter.dornefen.booking.MappedQuote;
import com.dortanex.supplier.adapter.dornefen.booking.OptimisedBookingInstruction;
import com.dortanex.supplier.adapter.dornefen.booking.optimiser.BookingInstructionOptimiser;
import com.dortanex.supplier.adapter.dornefen.booking.optimiser.MissingQuoteException;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingInstruction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NonGroupingBookingInstructionOptimiser
        implements BookingInstructionOptimiser {
    @Override
    public List<OptimisedBookingInstruction> optimiseBookingInstructions(List<BookingInstruction> bookingInstructions,
                                                                         Collection<Quote> quotes)
            throws MissingQuoteException {
        List<OptimisedBookingInstruction> results = new ArrayList<OptimisedBookingInstruction>();
        Map<String, Quote> quoteMap = buildQuoteMap(quotes);
        for (BookingInstruction bi : bookingInstructions) {
            // Service information, travel arranger and order are taken from this instruction
            // alone, with no merging across instructions.
            OptimisedBookingInstruction obi = new OptimisedBookingInstruction(bi.getServiceInformation(), null, bi.getTravelArranger(), bi.getOrder());
            Quote quote = quoteMap.get(bi.getQuote());
            if (quote != null) {
                MappedQuote mq = new MappedQuote(bi.getServiceInformation(), quote);
                obi.getQuotes().add(mq);
                results.add(obi);
            } else {
                // An unknown quote URI aborts the whole call, and the results built so far are
                // dropped rather than returned.
                throw new MissingQuoteException(bi.getQuote());
            }
        }

        return results;
    }

    /**
     * Build a quote map
     *
     * @param quotes The quotes to build the map from
     * @return A map of the quotes key-ied on their uri
     */
    public Map<String, Quote> buildQuoteMap(Collection<Quote> quotes) {
        logger.log(Level.FINER, "Building quote map");
        // A null collection is rejected with a message. An empty one gives an empty map, so any
        // instruction then fails with MissingQuoteException.
        if (quotes == null) {
            throw new NullPointerException("No quotes have been provided");
        }
        Map<String, Quote> quoteMap = new HashMap<String, Quote>();
        for (Quote q : quotes) {
            logger.log(Level.FINER, "Adding quote " + q.getUri() + " to map");
            // Quotes sharing a URI overwrite each other, so the last one wins.
            quoteMap.put(q.getUri(), q);
        }
        return quoteMap;
    }


    private static Logger logger = Logger.getLogger(NonGroupingBookingInstructionOptimiser.class.getName());
}
