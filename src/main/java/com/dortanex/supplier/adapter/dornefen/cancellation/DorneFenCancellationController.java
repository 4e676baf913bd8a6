/*
 * Cancels a batch of bookings with the supplier. It first looks up the stored confirmation of each
 * distinct booking once. Each instruction that has a confirmation becomes a
 * ProcessCancellationInstructionTask carrying the confirmation's supplier reference, and all the
 * tasks run on the request's executor. One result per task is gathered into the response.
 * Instructions without a confirmation become CancellationExceptions and never reach the supplier,
 * and an interrupt while waiting aborts the whole batch as a RuntimeException.
 */
package com.dortanex.supplier.adapter.dornefen.cancellation;

import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationRequest;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationResponse;
import com.dortanex.transit._2008a.persistencesoap.BookingConfirmationNotFound;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DorneFenCancellationController {
	
	private static final Logger logger = Logger.getLogger(DorneFenCancellationController.class.getName());
	

	/**
	 * Returns one result per instruction: first a CancellationException for each instruction whose
	 * booking has no stored confirmation, then the others' results in instruction order, because
	 * invokeAll returns its futures in task order.
	 */
	public SupplierCancellationResponse cancel(DorneFenCancelRequest request) {
		SupplierCancellationResponse response = new SupplierCancellationResponse();
		try {
			logger.log(Level.FINER, "Retrieving all booking information for cancellation request");
			
			//Setup parallel cancellation tasks
			logger.log(Level.FINER, "Setting up parralel cancellation tasks");
			List<ProcessCancellationInstructionTask> tasks = new ArrayList<ProcessCancellationInstructionTask>();
			// Every lookup finishes on the calling thread before any task exists, and repeated
			// bookings share a single lookup; for example, instructions for A, A and B cause two
			// persistence calls.
			Map<String, BookingConfirmation> bookingConfirmations = retrieveBookingConfirmations(request.getSupplierCancellationRequest().getCancellationInstruction(), request.getPersistence());
			for (CancellationInstruction cancellationInstruction : request.getSupplierCancellationRequest().getCancellationInstruction()) {
				BookingConfirmation bookingConfirmation = bookingConfirmations.get(cancellationInstruction.getBooking());
				// Covers both a booking that persistence reported as not found and a stored
				// response whose confirmation is null, since either way get yields null.
				if (bookingConfirmation == null) {
					CancellationException cex = new CancellationException();
					cex.setBooking(cancellationInstruction.getBooking());
					cex.setDescription("No booking confirmation found for booking " + cancellationInstruction.getBooking());
					response.getResult().add(cex);
					continue;
				}
				tasks.add(new ProcessCancellationInstructionTask(cancellationInstruction, request.getBookingCredentialManager(), request.getDorneFen(), bookingConfirmation.getSupplierReference()));
			}
			logger.log(Level.FINER, "Waiting for cancellation to complete");
			// Blocks until every task has finished; if the tasks list is empty, the response ends
			// up holding only the not-found exceptions, and an empty instruction list gives an
			// empty response.
			List<Future<CancellationResult>> taskHandles = request.getExecutorService().invokeAll(tasks);
			
			
			//Collect all the results
			logger.log(Level.FINER, "Collecting results");
			for (Future<CancellationResult> result : taskHandles) {
				try {
					response.getResult().add(result.get());
				}
				catch (Exception e) {
					CancellationException cex = new CancellationException();
					cex.setDescription(e.toString());
					response.getResult().add(cex);
				}
			}
			return response;
		}
		catch (InterruptedException e) {
			// Only invokeAll can reach this catch, because interrupts from get are handled inside
			// the loop; any results already gathered are discarded.
			throw new RuntimeException("Cancellation process interrupted by shutdown or forceful termination", e);
		}
	}
	
	
	/**
	 * Returns confirmations keyed by booking URI. A booking that persistence reports as not found
	 * is simply left out of the map rather than failing the batch.
	 */
	private Map<String, BookingConfirmation> retrieveBookingConfirmations(Collection<CancellationInstruction> cancellationInstructions, Persistence persistence) {
		//Collect the distinct booking URIs
		Set<String> bookingURIs = new HashSet<String>();
		for (CancellationInstruction cancellationInstruction : cancellationInstructions) {
			bookingURIs.add(cancellationInstruction.getBooking());
		}
		
		Map<String, BookingConfirmation> bookingConfirmationMap = new HashMap<String, BookingConfirmation>();
		for (String bookingURI: bookingURIs){
			//Retrieve booking confirmations
			RetrieveBookingConfirmationRequest bookingConfirmationRequest = new RetrieveBookingConfirmationRequest();
			bookingConfirmationRequest.setBooking(bookingURI);
			
			try {
				logger.log(Level.FINER, "Retrieveing booking from persistence: "+bookingURI);
				RetrieveBookingConfirmationResponse bookingConfirmationResponse = persistence.retrieveBookingConfirmation(bookingConfirmationRequest);
				
				//Extract booking confirmation
				BookingConfirmation bookingConfirmation = bookingConfirmationResponse.getBookingConfirmation();
				bookingConfirmationMap.put(bookingURI, bookingConfirmation);				
			} catch (BookingConfirmationNotFound e) {
				//Do nothing as no booking confirmation found
			}
		}
		return bookingConfirmationMap;
	}

}
