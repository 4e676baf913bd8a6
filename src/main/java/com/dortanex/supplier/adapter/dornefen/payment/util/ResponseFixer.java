package com.dortanex.supplier.adapter.dornefen.payment.util;

import com.dortanex.transit._2008a.ParticipantConfirmation;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.settlement.PaymentException;
import com.dortanex.transit._2008a.settlement.PaymentResult;
import com.dortanex.transit._2008a.settlement.Receipt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Post-processes supplier payment results in which several receipts carry the same ticket numbers,
 * turning the suspect receipts into PaymentExceptions.
 */
public class ResponseFixer {

    /**
     * Works on a copy, so the caller's list is not modified. Non-Receipt results pass through, and
     * converted errors are appended at the end, so the order can change.
     */
    public static List<PaymentResult> fixResponses(List<PaymentResult> paymentResults, Map<String, Invoice> invoiceMap) {
        List<PaymentResult> results = new ArrayList<PaymentResult>();
        results.addAll(paymentResults);
        rectifyDuplicateTicketNumbers(results, invoiceMap);
        return results;
    }

    /**
     * Receipts are grouped by their joined confirmation numbers, and any group of more than one is
     * treated as a duplicate. Receipts with no confirmation number at all share the empty key, which
     * is never treated as a duplicate.
     */
    private static void rectifyDuplicateTicketNumbers(List<PaymentResult> paymentResults, Map<String, Invoice> invoiceMap) {
        Map<String, List<Receipt>> paymentsGroupedByTicketNumber = new HashMap<String, List<Receipt>>();
        for (PaymentResult paymentResult : paymentResults) {
            if (paymentResult instanceof Receipt) {
                Receipt receipt = (Receipt) paymentResult;
                String key = buildTicketNumbersKey(receipt);
                if (paymentsGroupedByTicketNumber.containsKey(key)) {
                    paymentsGroupedByTicketNumber.get(key).add(receipt);
                } else {
                    List<Receipt> payments = new ArrayList<Receipt>();
                    payments.add(receipt);
                    paymentsGroupedByTicketNumber.put(key, payments);
                }
            }
        }
        for (Map.Entry<String, List<Receipt>> group : paymentsGroupedByTicketNumber.entrySet()) {
            List<Receipt> paymentsWithDuplicateTicketNumbers = group.getValue();
            if (paymentsWithDuplicateTicketNumbers.size() > 1 && !group.getKey().isEmpty()) {
                // yes, we have multiple payments here with duplicate ticket numbers - we need to rectify this!!
                List<Invoice> invoices = findInvoicesForPayments(paymentsWithDuplicateTicketNumbers, invoiceMap);
                if (invoices.size() == paymentsWithDuplicateTicketNumbers.size() && receiptsHaveIdenticalCost(paymentsWithDuplicateTicketNumbers) && invoicesHaveDistinctCosts(invoices)) {
                    // the receipts all carry the same cost while their invoices differ, so every receipt
                    // whose cost does not match its own invoice is the wrong one
                    List<Receipt> receiptsToTurnIntoErrors = new ArrayList<>();              
                    for (Receipt paymentReceipt : paymentsWithDuplicateTicketNumbers) {
                        // Inside this branch every receipt's invoice URI was found in the invoice
                        // map (one invoice per receipt), so findInvoiceForPayment finds each.
                        if (!receiptMatchesInvoiceCost(paymentReceipt.getAmount(), findInvoiceForPayment(paymentReceipt, invoices))) {
                            receiptsToTurnIntoErrors.add(paymentReceipt);
                        }
                    }
                    // get rid of the receipts to turn into errors...aka. the invoice-cost-payment mis-matches
                    paymentResults.removeAll(receiptsToTurnIntoErrors);
                    // and turn them into errors
                    paymentResults.addAll(turnIntoDuplicateTicketNumberErrors(receiptsToTurnIntoErrors, "Supplier returned unexpected duplicate ticket number"));                                        
                } else {
                    // not enough information to tell which receipt holds the correct ticket, so all of them become errors
                    List<Receipt> receiptsToTurnIntoErrors = new ArrayList<>();                                                 
                    receiptsToTurnIntoErrors.addAll(paymentsWithDuplicateTicketNumbers);
                    paymentResults.removeAll(receiptsToTurnIntoErrors);
                    paymentResults.addAll(turnIntoDuplicateTicketNumberErrors(receiptsToTurnIntoErrors, "Supplier returned unexpected duplicate ticket number for multiple payments, and insufficient information exists to determine which ticket is the correct one"));
                }
            }
        }
    }

    /**
     * The URI gets "/DUPLICATE" appended, e.g. ".../r1" becomes ".../r1/DUPLICATE". The receipt
     * number and amount are kept so the rejected ticket can still be traced.
     */
    private static Collection<PaymentException> turnIntoDuplicateTicketNumberErrors(List<Receipt> paymentReceipts, String errorDescription) {
        Collection<PaymentException> exceptions = new ArrayList<PaymentException>();
        for (Receipt receipt : paymentReceipts) {
            PaymentException exception = new PaymentException();
            exception.setUri(receipt.getUri() + "/DUPLICATE");
            exception.setInvoice(receipt.getInvoice());
            exception.setReference(receipt.getReceiptNumber());
            exception.setAmount(receipt.getAmount());
            exception.setDescription(errorDescription);
            exceptions.add(exception);
        }
        return exceptions;
    }

    /**
     * Amount and currency must both match, and any null reference checked here gives false. The
     * amounts are compared with BigDecimal.equals, so 10.0 and 10.00 count as different.
     */
    private static boolean receiptMatchesInvoiceCost(Cost receiptCost, Invoice invoice) {
        if (receiptCost != null &&
            invoice != null &&
            invoice.getTotal() != null &&
            invoice.getTotal().getCost() != null &&
            invoice.getTotal().getCost().getAmount() != null &&
            invoice.getTotal().getCost().getCurrency() != null &&
            invoice.getTotal().getCost().getAmount().equals(receiptCost.getAmount()) &&
            invoice.getTotal().getCost().getCurrency().equals(receiptCost.getCurrency())) {      
           return true;
        }
        return false;
    }

    /**
     * Returns false as soon as two invoices share amount and currency. Returns true for empty or
     * single-element lists, and as soon as any invoice lacks a complete cost, without checking the
     * rest.
     */
    static boolean invoicesHaveDistinctCosts(List<Invoice> invoices) {
        List<Cost> refCosts = new ArrayList<>();
        for (Invoice invoice : invoices) {
            if (invoice.getTotal() != null && invoice.getTotal().getCost() != null && invoice.getTotal().getCost().getAmount() != null && invoice.getTotal().getCost().getCurrency() != null) {
                for (Cost refCost : refCosts) {
                    if (refCost.getAmount().equals(invoice.getTotal().getCost().getAmount()) && refCost.getCurrency().equals(invoice.getTotal().getCost().getCurrency())) {
                        return false;
                    }
                }
                // no match found (up to this loop), so just push another one onto the list of ref costs
                refCosts.add(invoice.getTotal().getCost());
            } else {
                return true;
            }            
        }
        return true;
    }
    
    /**
     * Result order follows the receipts, and a receipt with no matching URI contributes nothing.
     * Two receipts naming the same invoice add it twice, which makes invoicesHaveDistinctCosts
     * false when that cost is complete.
     */
    private static List<Invoice> findInvoicesForPayments(List<Receipt> paymentReceipts, Map<String, Invoice> invoiceMap) {
        List<Invoice> results = new ArrayList<Invoice>();
        for (Receipt receipt : paymentReceipts) {
            for (String invoiceURI : invoiceMap.keySet()) {
                if (invoiceURI.equals(receipt.getInvoice())) {
                    results.add(invoiceMap.get(invoiceURI));
                }
            }
        }
        return results;
    }

    /**
     * Never returns null. A receipt with no invoice URI, or one not found in the list, raises
     * NullPointerException.
     */
    private static Invoice findInvoiceForPayment(Receipt receipt, List<Invoice> invoices) {
        if (receipt.getInvoice() != null) {
            for (Invoice invoice : invoices) {
                if (invoice.getUri() != null && invoice.getUri().equals(receipt.getInvoice())) {
                    return invoice;
                }
            }
        }
        throw new NullPointerException("Could not find invoice for receipt: " + receipt);
    }

    /**
     * An empty list gives true. Amounts are compared with BigDecimal.equals, so a scale difference
     * such as 5.0 versus 5.00 counts as a different cost.
     */
    static boolean receiptsHaveIdenticalCost(List<Receipt> receipts) {
        // Note that we return false (ie. "Don't do some weird fix, rather accept response as is") if 
        // any of the supplied refs have null values.
        BigDecimal refCost = null;
        String refCurrency = null;
        for (Receipt receipt : receipts) {
            if (receipt.getAmount() == null || receipt.getAmount().getAmount() == null || receipt.getAmount().getCurrency() == null) {
                return false;
            } else {
                if (refCost == null) {
                    // make first occurrence the ref values
                    refCost = receipt.getAmount().getAmount();
                    refCurrency = receipt.getAmount().getCurrency();
                } else {
                    // compare ref amount and currency with current iteration values
                    if (receipt.getAmount().getAmount().equals(refCost) && receipt.getAmount().getCurrency().equals(refCurrency)) {
                        // it is good! continue;
                    } else {
                        return false; // we found a difference, flunk it
                    }
                }
            }
        }
        // if we are still here, then there were no issues encountered - return true;
        return true;
    }
    
    /**
     * Numbers are joined with no separator, in service then participant order. Null confirmation
     * numbers are skipped.
     */
    private static String buildTicketNumbersKey(Receipt receipt) {
        String tn = "";
        for (Service service : receipt.getConfirmedService()) {
            for (ParticipantConfirmation participantConfirmation : service.getParticipantConfirmation()) {
                if (participantConfirmation.getConfirmationNumber() != null) {
                    tn += participantConfirmation.getConfirmationNumber();
                }
            }
        }
        return tn;
    }

}
