/*
 * Finds booking confirmations that share the same confirmation numbers and replaces some or all of
 * them with BookingException entries. fixResponses copies the response list, and
 * rectifyDuplicateTicketNumbers then groups confirmations by a key built from their participant
 * confirmation numbers. Each group of two or more is checked against the quotes it booked, which
 * are found through the instructions' mapped quotes. If all invoices in the group cost the same
 * and the found quotes all differ in cost, only the bookings whose invoice doesn't match their own
 * quote become errors; otherwise the whole group does.
 */
package com.dortanex.supplier.adapter.dornefen.booking.util;

import com.dortanex.supplier.adapter.dornefen.booking.MappedQuote;
import com.dortanex.supplier.adapter.dornefen.booking.OptimisedBookingInstruction;
import com.dortanex.transIT.tools.comparators.CostComparator;
import com.dortanex.transIT.tools.comparators.QuoteCostComparator;
import com.dortanex.transit._2008a.ParticipantConfirmation;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.payment.FixedCost;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ResponseFixer {

    /**
     * The caller's list is left unchanged, but the returned list holds the same result objects.
     */
    public static List<BookingResult> fixResponses(List<BookingResult> responses, List<OptimisedBookingInstruction> optimisedBookingInstructions) {
        List<BookingResult> results = new ArrayList<BookingResult>();
        results.addAll(responses);
        rectifyDuplicateTicketNumbers(results, optimisedBookingInstructions);
        return results;
    }

    private static void rectifyDuplicateTicketNumbers(List<BookingResult> results, List<OptimisedBookingInstruction> optimisedBookingInstructions) {
        Map<String, List<BookingConfirmation>> ticketNumbersGrouping = new HashMap<String, List<BookingConfirmation>>();

        for (BookingResult result: results) {
            if (result instanceof BookingConfirmation) {
                BookingConfirmation bookingConfirmation = (BookingConfirmation) result;
                // Confirmations with the same confirmation numbers share a key and are treated as
                // sharing ticket numbers; confirmations without numbers are not grouped.
                String key = buildTicketNumbersKey(bookingConfirmation);
                if (key.isEmpty()) {
                    continue;
                }
                if (ticketNumbersGrouping.containsKey(key)) {
                    ticketNumbersGrouping.get(key).add(bookingConfirmation);
                } else {
                    List<BookingConfirmation> groupConfirmations = new ArrayList<BookingConfirmation>();
                    groupConfirmations.add(bookingConfirmation);
                    ticketNumbersGrouping.put(key, groupConfirmations);
                }
            }
        }

        for (Map.Entry<String, List<BookingConfirmation>> group: ticketNumbersGrouping.entrySet()) {

            List<BookingConfirmation> bookingsWithDuplicateTicketNumbers = group.getValue();

            // A key held by just one confirmation leaves that confirmation as it is.
            if (bookingsWithDuplicateTicketNumbers.size() > 1) {
                // If no quotes are found, quotesHaveDistinctCosts returns true for the empty list,
                // every booking then fails the cost match, and the whole group becomes errors with
                // the first message.
                List<Quote> quotes = findQuotesForBookings(bookingsWithDuplicateTicketNumbers, optimisedBookingInstructions);

                // Example: two confirmations with key "A1 " are both invoiced 100 EUR, and their
                // quotes cost 100 and 120. The costs are distinct, so only the booking tied to the
                // 120 quote becomes an error. If both quotes cost 100, both bookings become errors
                // in the else branch.
                if (invoicesHaveIdenticalCost(bookingsWithDuplicateTicketNumbers) && quotesHaveDistinctCosts(quotes)) {

                    List<BookingConfirmation> confirmationsToTurnIntoErrors = new ArrayList<BookingConfirmation>();

                    for (BookingConfirmation booking: bookingsWithDuplicateTicketNumbers) {
                        // A booking none of the found quotes belongs to counts as a mismatch.
                        if (!bookingCostMatchesQuoteCost(booking, findQuoteForBooking(booking, quotes))) {
                            confirmationsToTurnIntoErrors.add(booking);
                        }
                    }

                    // Converted confirmations are removed and their exceptions are appended at the
                    // end, so they lose their original position in the list.
                    results.removeAll(confirmationsToTurnIntoErrors);

                    results.addAll(turnIntoDuplicateTicketNumberErrors(confirmationsToTurnIntoErrors, "Supplier returned unexpected duplicate ticket number"));

                } else {

                    List<BookingConfirmation> confirmationsToTurnIntoErrors = new ArrayList<BookingConfirmation>();
                    confirmationsToTurnIntoErrors.addAll(bookingsWithDuplicateTicketNumbers);

                    results.removeAll(confirmationsToTurnIntoErrors);

                    results.addAll(turnIntoDuplicateTicketNumberErrors(confirmationsToTurnIntoErrors, "Supplier returned unexpected duplicate ticket number for multiple bookings, and insufficient information exists to determine which ticket is the correct one"));
                }
            }
        }
    }

    /**
     * Builds one exception per confirmation, with the confirmation's URI plus "/DUPLICATE", its
     * booked quote URIs, supplier reference, travel arranger and the given description.
     */
    private static Collection<BookingException> turnIntoDuplicateTicketNumberErrors(List<BookingConfirmation> bookings, String errorDescription) {

        Collection<BookingException> exceptions = new ArrayList<BookingException>();

        for (BookingConfirmation confirmation: bookings) {
            BookingException exception = new BookingException();
            exception.setUri(confirmation.getUri() + "/DUPLICATE");
            exception.getBookedQuote().addAll(confirmation.getBookedQuote());
            exception.setSupplierReference(confirmation.getSupplierReference());
            exception.setTravelArranger(confirmation.getTravelArranger());
            exception.setDescription(errorDescription);
            exceptions.add(exception);
        }
        return exceptions;
    }

    /**
     * Called only after invoicesHaveIdenticalCost returned true, which ensures the invoice total
     * and its cost are non-null. A quote without exactly one FixedCost component counts as a
     * mismatch.
     */
    private static boolean bookingCostMatchesQuoteCost(BookingConfirmation booking, Quote quote) {
        return (booking != null && booking.getInvoice() != null)
                && quote != null
                && quote.getCostComponent().size() == 1
                && quote.getCostComponent().get(0) instanceof FixedCost
                && COST_COMPARATOR.compare(((FixedCost) quote.getCostComponent().get(0)).getCost() , booking.getInvoice().getTotal().getCost()) == 0;
    }

    /**
     * Quotes that QuoteCostComparator ranks equal collapse into one TreeSet entry, so any tie
     * shrinks the set and gives false; the same quote found for two bookings is also a tie.
     */
    static boolean quotesHaveDistinctCosts(List<Quote> quotes) {
        Set<Quote> distinctQuotes = new TreeSet<Quote>(new QuoteCostComparator());
        for (Quote quote: quotes) {
            distinctQuotes.add(quote);
        }

        return distinctQuotes.size() == quotes.size();
    }

    /**
     * Adds a quote each time a confirmation's booked quotes contain a mapped quote's URI, so a
     * booking may add several quotes or none, and duplicates can occur.
     */
    private static List<Quote> findQuotesForBookings(List<BookingConfirmation> bookingConfirmations, List<OptimisedBookingInstruction> bookingInstructions) {

        List<Quote> results = new ArrayList<Quote>();

        for (BookingConfirmation bookingConfirmation: bookingConfirmations) {
            for (OptimisedBookingInstruction bookingInstruction: bookingInstructions) {
                for (MappedQuote mappedQuote: bookingInstruction.getQuotes()) {
                    if (mappedQuote.getOriginalQuote() != null
                        && mappedQuote.getOriginalQuote().getUri() != null
                        && bookingConfirmation.getBookedQuote().contains(mappedQuote.getOriginalQuote().getUri())) {
                            results.add(mappedQuote.getOriginalQuote());
                    } 
                }
            }
        }

        return results;
    }

    private static Quote findQuoteForBooking(BookingConfirmation booking, List<Quote> quotes) {
        for (Quote quote: quotes) {
            if (quote.getUri() != null && booking.getBookedQuote().contains(quote.getUri())) {
                return quote;
            }
        }

        return null;
    }

    /**
     * Returns false as soon as a booking lacks an invoice, total, cost, amount or currency.
     * BigDecimal.equals also compares scale, so 100.0 and 100.00 differ. An empty list gives true.
     */
    static boolean invoicesHaveIdenticalCost(List<BookingConfirmation> bookings) {
        BigDecimal refCost = null;
        String refCurrency = null;

        for (BookingConfirmation booking: bookings) {
            if (booking.getInvoice() != null
                 && booking.getInvoice().getTotal() != null 
                 && booking.getInvoice().getTotal().getCost() != null
                 && booking.getInvoice().getTotal().getCost().getAmount() != null
                 && booking.getInvoice().getTotal().getCost().getCurrency() != null) {
                if (refCost == null) {
                    refCost = booking.getInvoice().getTotal().getCost().getAmount();
                    refCurrency = booking.getInvoice().getTotal().getCost().getCurrency();
                } else {
                    if (!booking.getInvoice().getTotal().getCost().getAmount().equals(refCost) 
                        || !booking.getInvoice().getTotal().getCost().getCurrency().equals(refCurrency)) {
                            return false;
                    }
                }
            } else {
                return false;
            }
        }

        return true;
    }

    private static String buildTicketNumbersKey(BookingConfirmation bookingConfirmation) {

        // Numbers are appended in service order, then participant order, each followed by a
        // space, and null numbers are skipped.
        String tn = "";

        for (Service service: bookingConfirmation.getService()) {
            for (ParticipantConfirmation participantConfirmation: service.getParticipantConfirmation()) {
                if (participantConfirmation.getConfirmationNumber() != null) {
                    tn += participantConfirmation.getConfirmationNumber() + " ";
                }
            }
        }

        // The same numbers in a different order, such as "A1 B2 " and "B2 A1 ", give different
        // keys, so those confirmations are not grouped together.
        return tn;
    }

    private static final CostComparator COST_COMPARATOR = new CostComparator();
}
