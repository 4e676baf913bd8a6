package com.dortanex.supplier.adapter.dornefen.utilities;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles the manipulation of the supplier's (DorneFen) invoice ID that
 * has to carry two different sets of information: the PNR ID and the Fare ID.
 */
public class InvoiceFareIdUtility {
	
	/**
	 * Creates the supplier's invoice ID by combining PNR and Fare IDs.
	 * @param pnrNumber The PNR ID (can be either the PNR Reference or PNR ID).
	 * @param fareId The supplier-protocol fare ID.
	 * @return The supplier's Invoice ID.
	 * @throws IllegalArgumentException If no PNR Number or Fare ID is provided.
	 */
	public static String createDorneFenInvoiceNumber(String pnrNumber,
			String fareId) throws IllegalArgumentException {
		logger.log(Level.FINER, String.format("Creating dornefen invoice number from PNR '%s' and Fare '%s'", 
				pnrNumber, fareId));
		
		// Blank values are rejected after trimming, but the untrimmed values are joined below.
		if (pnrNumber == null || pnrNumber.trim().equals(""))
			throw new IllegalArgumentException(
					"Missing PNR number (required to generate supplier invoice number)");
		if (fareId == null || fareId.trim().equals(""))
			throw new IllegalArgumentException(
					"Missing Fare ID (required to generate supplier invoice number)");

		// For example, "ABC123" and "42" give "ABC123/42". Only an upper-case letter-or-digit PNR
		// and an all-digit fare ID can be read back by parseDorneFenInvoiceNumber.
		return pnrNumber + "/" + fareId;
	}

	/**
	 * Parses the supplier's invoice ID to get the PNR ID and Fare ID. If the
	 * supplier invoice ID is missing, returns null; if it is not in the
	 * expected form, returns a <tt>PnrFareId</tt> with both null values.
	 * @param supplierInvoiceNumber The supplier invoice ID.
	 * @return PnrFareId object
	 */
	public static PnrFareId parseDorneFenInvoiceNumber(String supplierInvoiceNumber) {
		logger.log(Level.FINER, String.format("Parsing PNR and Fare IDs from invoice number '%s'", 
				supplierInvoiceNumber));
		
		if (supplierInvoiceNumber == null) {
			logger.warning("Unable to parse PNR and Fare ID from non-existent supplier invoice number");
			return null;
		}
		
		// matches() needs the whole string, so "ABC123/42" gives PNR "ABC123" and fare "42", but
		// "abc/42" or "ABC/42x" do not match.
		Matcher m = DORNEFEN_SUPPLIER_INVOICE_PATTERN.matcher(supplierInvoiceNumber);
		
		// Input that does not match still returns an object, but with both IDs null, so callers
		// must check the fields as well as the result.
		PnrFareId result = new PnrFareId();
		if (m.matches()){
			result.setPnrId(m.group(1));
			result.setFareId(m.group(2));
		} else { 
			logger.log(Level.SEVERE, String.format(
					"Supplier invoice number '%s' is not in expected form %s", 
					supplierInvoiceNumber, DORNEFEN_SUPPLIER_INVOICE_PATTERN));
		}
		return result;
	}

	/**
	 * Group 1 is the PNR and group 2 is the fare ID; parseDorneFenInvoiceNumber relies on this
	 * order.
	 */
	public static final Pattern DORNEFEN_SUPPLIER_INVOICE_PATTERN = Pattern
			.compile("([A-Z0-9]+)/(\\d+)");

	private static final Logger logger = Logger
			.getLogger(InvoiceFareIdUtility.class.getName());
	
	/** 
	 * <p>Container class for holding PNR ID and Fare ID pairs in the DorneFen
	 * supplier domain.</p> 
	 */
	public static class PnrFareId implements Serializable {

		/** The supplier PNR ID */
		private String pnrId;
		/** The supplier Fare ID */
		private String fareId;		

		public PnrFareId() {
			super();
		}
		
		/**
		 * Constructs an PnrFareId.
		 * @param pnrId The PNR ID.
		 * @param fareId The Fare ID.
		 */
		public PnrFareId(String pnrId, String fareId) {
			this();
			setPnrId(pnrId);
			setFareId(fareId);
		}

		public String getPnrId() {
			return pnrId;
		}

		public void setPnrId(String pnrId) {
			this.pnrId = pnrId;
		}

		public String getFareId() {
			return fareId;
		}

		public void setFareId(String fareId) {
			this.fareId = fareId;
		}		

		/* Inherited */
		@Override
		public String toString() {
			return String.format("PNR ID: %s, Fare ID: %s", pnrId, fareId);
		}
	}
}
