package com.dortanex.supplier.adapter.dornefen.booking.util;

import com.dortanex.supplier.adapter.dornefen.booking.MappedQuote;
import com.dortanex.supplier.adapter.dornefen.booking.OptimisedBookingInstruction;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility class for associated an optimised booking instruction with a booking credential
 *
 */
public class CredentialsAssociator {

    /**
     * Associate an optimised booking instruction with a booking credential
     *
     * @param bookingInstruction The booking instruction to associated
     * @param credentials        The list of potential credentials to use. This list must contain the credentials for the credential's all quotes are taken from
     */
    public static void associateBookingCredentials(OptimisedBookingInstruction bookingInstruction, Collection<CredentialInfo> credentials) {
        logger.log(Level.FINER, "Populating booking instruction " + bookingInstruction + " with credentials from: " + credentials);
        // Credentials are set in place on each mapped quote, and nothing is returned.
        for (MappedQuote mq : bookingInstruction.getQuotes()) {
            // A quote without a rate source or rate type keeps whatever credential it had and is
            // only logged.
            if (mq.getOriginalQuote().getRateSource() != null && mq.getOriginalQuote().getRateSource().getRateType() != null) {
                // The loop does not stop at a match, so when several credentials share the rate
                // type, the last one in iteration order is kept.
                for (CredentialInfo credential : credentials) {
                    // Matching is by rate type equality alone. A credential without a rate type
                    // never matches.
                    if (credential.getRateType() != null && credential.getRateType().equals(mq.getOriginalQuote().getRateSource().getRateType())) // this credential matches the quote
                    {
                        logger.log(Level.FINER, "Setting booking credential for quote " + mq + " to " + credential);
                        mq.setBookingCredential(credential);
                    }
                }
            } else {
                logger.warning("Quote has no rate source, unable to associate with booking credential: " + (mq.getOriginalQuote().getUri() != null ? mq.getOriginalQuote().getUri() : mq.getOriginalQuote().toString()));
            }
        }

    }

    private static final Logger logger = Logger.getLogger(CredentialsAssociator.class.getName());
}
