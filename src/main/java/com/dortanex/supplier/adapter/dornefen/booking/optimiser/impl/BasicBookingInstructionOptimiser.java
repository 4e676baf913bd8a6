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

/**
 * A simple booking instruction optimiser.
 * <p/>
 * All booking instructions are grouped together and merged into a single booking instruction
 */
public class BasicBookingInstructionOptimiser
        implements BookingInstructionOptimiser {

    /**
     * Builds the quote map first, so a null quote collection fails before any grouping or merging
     * happens.
     */
    @Override
    public List<OptimisedBookingInstruction> optimiseBookingInstructions(List<BookingInstruction> bookingInstructions,
                                                                         Collection<Quote> quotes)
            throws MissingQuoteException {
        logger.log(Level.FINER, "Optimising booking instructions " + bookingInstructions + " with quotes " + quotes);
        Map<String, Quote> quoteMap = buildQuoteMap(quotes);
        List<List<BookingInstruction>> groups = groupBookingInstructions(bookingInstructions, quoteMap);

        List<OptimisedBookingInstruction> obis = new ArrayList<OptimisedBookingInstruction>();
        for (List<BookingInstruction> group : groups) {
            obis.add(merge(group, quoteMap));
        }
        return obis;
    }

    /**
     * Group the given booking instructions into lists of one or more booking instructions that can be combined together
     *
     * @param bookingInstructions The booking instructions to group
     * @param quotes              Quotes for each booking instruction
     * @return A list holding a single group with all the given booking instructions
     */
    public List<List<BookingInstruction>> groupBookingInstructions(Collection<BookingInstruction> bookingInstructions,
                                                                   Map<String, Quote> quotes) {

        // The quote map is not consulted. Every instruction goes into one group, keeping its
        // iteration order. Empty input still yields one empty group, and that group merges into
        // one instruction with no quotes.
        List<List<BookingInstruction>> groupings = new ArrayList<List<BookingInstruction>>();
        List<BookingInstruction> group = new ArrayList<BookingInstruction>();
        for (BookingInstruction bi : bookingInstructions) {
            group.add(bi);
        }
        groupings.add(group);

        return groupings;
    }


    /**
     * Merge a list of grouped booking instructions together into a single booking instruction
     *
     * @param groupedInstructions The list of grouped instructions
     * @param quotes              Quotes for each booking instruction
     * @return An optimised booking instruction
     * @throws MissingQuoteException If the quote for an instruction is not provided
     */
    public OptimisedBookingInstruction merge(List<BookingInstruction> groupedInstructions,
                                             Map<String, Quote> quotes)
            throws MissingQuoteException {
        logger.log(Level.FINER, "Merging grouped instructions to an optimised booking request: " + groupedInstructions);
        OptimisedBookingInstruction obi = new OptimisedBookingInstruction();
        for (BookingInstruction bi : groupedInstructions) {
            // Quotes are matched by the URI the instruction refers to. Mapped quotes are added in
            // instruction order.
            Quote quote = quotes.get(bi.getQuote());
            if (quote != null) {
                logger.log(Level.FINER, "Creating MappedQuote for quote: " + (quote.getUri() !=null ? quote.getUri() : quote.toString()));
                MappedQuote mq = new MappedQuote(bi.getServiceInformation(), quote);
                obi.getQuotes().add(mq);
                // Service information from every instruction in the group accumulates on the
                // merged instruction.
                obi.getServiceInformation().addAll(bi.getServiceInformation());
                // The first non-null order wins, and orders from later instructions are ignored.
                // The same rule applies to the travel arranger and the cost allocation below.
                if (obi.getOrder() == null && bi.getOrder() != null) {
                    logger.log(Level.FINER, "Setting order from original booking instruction");
                    obi.setOrder(bi.getOrder());
                }
                if (obi.getTravelArranger() == null && bi.getTravelArranger() != null) {
                    logger.log(Level.FINER, "Setting travel arranger from original booking instruction");
                    obi.setTravelArranger(bi.getTravelArranger());
                }
                if (obi.getCostAllocation() == null && bi.getCostAllocation() != null) {
                    logger.log(Level.FINER, "Setting cost allocation from original booking instruction");
                    obi.setCostAllocation(bi.getCostAllocation());
                }
            } else {
                // One missing quote aborts the whole merge, so no partial instruction is returned.
                throw new MissingQuoteException(bi.getQuote());
            }
        }
        return obi;
    }

    /**
     * Build a quote map
     *
     * @param quotes The quotes to build the map from
     * @return A map of the quotes key-ied on their uri
     */
    public Map<String, Quote> buildQuoteMap(Collection<Quote> quotes) {
        logger.log(Level.FINER, "Building quote map");
        // A null collection fails fast here with a message instead of inside the loop.
        if (quotes == null) {
            throw new NullPointerException("No quotes have been provided");
        }
        Map<String, Quote> quoteMap = new HashMap<String, Quote>();
        for (Quote q : quotes) {
            logger.log(Level.FINER, "Adding quote " + q.getUri() + " to map");
            // Quotes sharing a URI overwrite each other, so the last one in iteration order is
            // kept.
            quoteMap.put(q.getUri(), q);
        }
        return quoteMap;
    }

    private static Logger logger = Logger.getLogger(BasicBookingInstructionOptimiser.class.getName());

}
