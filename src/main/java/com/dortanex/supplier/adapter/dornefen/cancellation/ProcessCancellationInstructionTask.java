/*
 * Cancels one booking with the supplier as a Callable run on the controller's executor. It fetches
 * the login credential the booking was made with, builds an OTACancelRQ from the supplier
 * reservation id and that credential, sends it and maps the reply. A reply whose status is exactly
 * "Cancelled" becomes a confirmation. Any other reply, and any exception along the way, becomes a
 * CancellationException for the booking, so call returns a result instead of throwing for ordinary
 * failures.
 */
package com.dortanex.supplier.adapter.dornefen.cancellation;

import com.dortanex.supplier.adapter.dornefen.cancellation.util.RequestBuilder;
import com.dortanex.supplier.adapter.dornefen.cancellation.util.ResponseBuilder;
import com.dortanex.supplier.adapter.dornefen.utilities.ExceptionUtility;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingResponse;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingDoesNotExist;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dornefen.wspnrcancel.OTACancelRQ;
import com.dornefen.wspnrcancel.OTACancelRS;
import com.dornefen.wspnrcancel.WsPNRCancelSoap;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProcessCancellationInstructionTask implements Callable<CancellationResult> {

	private CancellationInstruction cancellationInstruction;
	private WsPNRCancelSoap dorneFen;
	private BookingCredentialManager bookingCredentialManager;
	/**
	 * Supplier reference from the stored booking confirmation; the cancel request identifies the
	 * booking by this value, while the instruction's booking URI is used only for the credential
	 * lookup and for tagging the result.
	 */
	private String resId;
	
	
	public ProcessCancellationInstructionTask(
	        CancellationInstruction cancellationInstruction,
	        BookingCredentialManager bookingCredentialManager,
	        WsPNRCancelSoap dorneFen,
	        String resId) {
    	this.cancellationInstruction = cancellationInstruction;
    	this.bookingCredentialManager = bookingCredentialManager;
	    this.dorneFen = dorneFen;
	    this.resId = resId;
    }
	
	
	@Override
	public CancellationResult call() throws Exception {
		try {
			logger.log(Level.FINER, "Processing cancellation instruction");
			
			//Retrieve login information for booking
			FindLoginCredentialForBookingResponse findLoginCredentialFromBookingResponse = findLoginCredentialFromBooking(cancellationInstruction.getBooking());
			// A null response here raises a NullPointerException, which the catch below turns into
			// a CancellationException like any other failure.
			CredentialInfo credentialInfo = findLoginCredentialFromBookingResponse.getCredential();
			
			logger.log(Level.FINER, "Making cancellation");
			
			//Create and send OTACancelRQ
			RequestBuilder requestBuilder = new RequestBuilder();
			OTACancelRQ request = requestBuilder.createCancelRequest(resId, credentialInfo);
			OTACancelRS response = dorneFen.wmPNRCancel(request);
			
			//Check and parse response
			if ("Cancelled".equals(response.getStatus())) {
				return ResponseBuilder.buildCancellationConfirmation(cancellationInstruction, response);				
			}
			else {
				// The thrown exception is caught at once below, so it only shapes the description
				// text.
				throw ExceptionUtility.createException(response.getErrors());
			}
		} catch (Exception e) {
			logger.log(Level.WARNING, "DorneFen cancellation process unsuccessful", e);
			
			//Return cancellation exception describing the failure
			CancellationException cex = new CancellationException();
			cex.setBooking(cancellationInstruction.getBooking());
			// A null message still yields text; for example, an exception of class X with no
			// message gives "X: null".
			cex.setDescription(e.getClass().getSimpleName() + ": " + e.getMessage());
			return cex;
		}
	}
	
	
	/**
	 * A BookingDoesNotExist thrown by the manager propagates into call's catch and becomes a
	 * CancellationException for this booking.
	 */
	private FindLoginCredentialForBookingResponse findLoginCredentialFromBooking(String bookingUri) throws BookingDoesNotExist {
		//Retrieve the login credentials used in making the booking
		FindLoginCredentialForBookingRequest findLoginCredentialFromBookingRequest = new FindLoginCredentialForBookingRequest();
		findLoginCredentialFromBookingRequest.setBooking(bookingUri);
		return bookingCredentialManager.findCredentialForBooking(findLoginCredentialFromBookingRequest);
	}

	
	private static final Logger logger  = Logger.getLogger(ProcessCancellationInstructionTask.class.getName());
}
