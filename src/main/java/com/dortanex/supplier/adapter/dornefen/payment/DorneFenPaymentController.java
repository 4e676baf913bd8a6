/*
 * Pays supplier invoices for a payment request. pay loads every invoice named in the request with
 * one persistence call. Then, for each payment group, it checks the card and runs one
 * ProcessPaymentInstructionTask per instruction, gathering their results into one response.
 * Failures become PaymentException entries for the affected instructions instead of stopping the
 * other groups. ResponseFixer then rewrites the collected results against the loaded invoices. The
 * collaborators are injected through setters.
 */
package com.dortanex.supplier.adapter.dornefen.payment;

import com.dortanex.supplier.adapter.dornefen.payment.util.ResponseFixer;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.persistence.RetrieveInvoicesRequest;
import com.dortanex.transit._2008a.persistence.RetrieveInvoicesResponse;
import com.dortanex.transit._2008a.persistencesoap.NoSuchInvoice;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.settlement.PaymentException;
import com.dortanex.transit._2008a.settlement.PaymentGroup;
import com.dortanex.transit._2008a.settlement.PaymentInstruction;
import com.dortanex.transit._2008a.settlement.PaymentResult;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentResponse;
import com.dornefen.wsissueticket.WsIssueTicketSoap;
import com.dornefen.wsupdate.WsUpdateSoap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DorneFenPaymentController {
	
	/**
	 * Only a NoSuchInvoice from invoice retrieval leaves this method, rethrown as
	 * RuntimeException. Every other failure inside a group is reported as results.
	 */
	public SupplierPaymentResponse pay( SupplierPaymentRequest supplierPaymentRequest ) {
		
		try {
 			logger.log(Level.FINER,"Paying " + supplierPaymentRequest);

			SupplierPaymentResponse resp = new SupplierPaymentResponse();
	
			Map<String, Invoice> invoices = retrieveAllUsedInvoices(supplierPaymentRequest.getPaymentGroup());
			
			for(PaymentGroup group: supplierPaymentRequest.getPaymentGroup()){
				try {
					// A non-card mechanism jumps to the group's catch, so every instruction in the
					// group fails with this message.
					if(!(group.getPaymentMechanism() instanceof Card)) throw new Exception("Unsupported payment type (GDS only accepts credit cards)");
	
					// A card missing any required field fails the whole group the same way, before
					// any task is created.
					validateCard((Card)group.getPaymentMechanism());
	
					List<ProcessPaymentInstructionTask> parallelTasks = new ArrayList<ProcessPaymentInstructionTask>();
					for(PaymentInstruction pi : group.getPaymentInstruction()){
						logger.log(Level.FINER,"Creating task for payment instruction for invoice: " + pi.getInvoice());
						// Every task in a group gets the same card and the shared invoice map
						// loaded above.
						parallelTasks.add(new ProcessPaymentInstructionTask(
							dorneFenIssueTicket, dorneFenUpdate, bookingCredentialManager, pi, (Card)group.getPaymentMechanism(), invoices));
					}
		
					// A single-thread executor runs the tasks one at a time in list order.
					// invokeAll returns only after all of them finish. A new executor is created
					// for each group and shut down even when invokeAll throws.
					ExecutorService exec = Executors.newSingleThreadExecutor();
					logger.log(Level.FINER,"Waiting for payment tasks to complete");
					List<Future<ProcessPaymentInstructionTask.PaymentInstructionResult>> results;
					try {
						results = exec.invokeAll(parallelTasks);
					} finally {
						exec.shutdown();
					}
					
					logger.log(Level.FINER,"Collecting responses");
					for(int i = 0; i < results.size(); i++){
						// A task that failed is logged and becomes a PaymentException for its
						// instruction; the futures are in instruction order.
						try {
							resp.getPaymentResults().addAll(results.get(i).get().getPaymentResults());
						} catch(Exception e) {
							logger.log(Level.SEVERE,"Failed to collect results for concurrent payment task", e);
							PaymentInstruction pi = group.getPaymentInstruction().get(i);
							PaymentException pe = new PaymentException();
							pe.setInvoice(pi.getInvoice());
							pe.setAmount(pi.getAmount());
							pe.setDescription(e.getMessage());
							resp.getPaymentResults().add(pe);
						}
					}
				} catch(Exception e) {
					// Reached from the card checks, from task creation or from invokeAll. Each
					// instruction of the group then gets a PaymentException carrying the message.
					logger.log(Level.SEVERE,"Caught exception during payment, creating payment exceptions",e);
					for(PaymentInstruction pi : group.getPaymentInstruction()){
						PaymentException pe = new PaymentException();
						pe.setInvoice(pi.getInvoice());
						pe.setAmount(pi.getAmount());
						pe.setDescription(e.getMessage());
						resp.getPaymentResults().add(pe);
					}
				}
			}
	
			try {
				// The patched list is computed before clear, so if fixResponses throws, the
				// original results are returned untouched.
				List<PaymentResult> patchedResponses = ResponseFixer.fixResponses(resp.getPaymentResults(), invoices);
				resp.getPaymentResults().clear();
				resp.getPaymentResults().addAll(patchedResponses);
			} catch(Exception e) {
				logger.log(Level.SEVERE,"Failed to fix up response messages (returning as-is)",e);
			}
	
			logger.log(Level.FINER,"Done, replying to caller");

			return resp;
		} catch (NoSuchInvoice ex) {
			// getFaultInfo can be null; then the exception's own toString is used in the message.
			String msg = "Missing invoice: " + (ex.getFaultInfo() != null ? ex.getFaultInfo().getInvoice() : ex.toString());
			logger.log(Level.SEVERE, msg);
			throw new RuntimeException(msg);
		}
	}
	
	/**
	 * The set removes duplicates, so two instructions on the same invoice, even in different
	 * groups, request it once. The returned map is keyed by each invoice's URI. If persistence is
	 * null, this throws NullPointerException, which pay does not catch.
	 */
	private Map<String, Invoice> retrieveAllUsedInvoices( Collection<PaymentGroup> paymentGroup ) throws NoSuchInvoice {
		Set<String> invoiceNumbers = new HashSet<String>();
		for (PaymentGroup pg : paymentGroup) {
			for (PaymentInstruction pi : pg.getPaymentInstruction()) {
				invoiceNumbers.add(pi.getInvoice());
			}
		}

		RetrieveInvoicesRequest rireq = new RetrieveInvoicesRequest();
		rireq.getInvoice().addAll(invoiceNumbers);

		logger.log(Level.FINER,"Retrieveing invoices from persistence: " + invoiceNumbers);
		RetrieveInvoicesResponse riresp = persistence.retrieveInvoices(rireq);
		Map<String, Invoice> invoiceMap = new HashMap<String, Invoice>();
		for (Invoice invRef : riresp.getInvoice()) {
			invoiceMap.put(invRef.getUri(), invRef);
		}
		
		return invoiceMap;
	}

	/**
	 * Requires all five fields to be non-null. An empty string passes, because only null is
	 * checked.
	 */
	private void validateCard(Card card) throws InsufficientPaymentInformation {
		if(	card.getCardHolderName() == null ||
			card.getIssuer()         == null ||
			card.getNumber()         == null ||
			card.getSeriesCode()     == null ||
			card.getValidityPeriod() == null){
			throw new InsufficientPaymentInformation("Insufficient card information");
		} 
	}

	public void setDorneFenIssueTicket(WsIssueTicketSoap dorneFenIssueTicket) {
		this.dorneFenIssueTicket = dorneFenIssueTicket;
	}
	
	public void setPersistence( Persistence persistence ) {
		this.persistence = persistence;
	}
	
	public void setBookingCredentialManager( BookingCredentialManager bookingCredentialManager ) {
		this.bookingCredentialManager = bookingCredentialManager;
	}
	
	public void setDorneFenUpdate(WsUpdateSoap dorneFenUpdate) {
		this.dorneFenUpdate = dorneFenUpdate;
	}
	
	/**
	 * dorneFenUpdate, dorneFenIssueTicket and bookingCredentialManager are passed to every task
	 * that pay creates. persistence is used only to retrieve invoices.
	 */
	private WsUpdateSoap dorneFenUpdate;
	private WsIssueTicketSoap dorneFenIssueTicket;
	private Persistence persistence;
	private BookingCredentialManager bookingCredentialManager;
	private Logger logger = Logger.getLogger(DorneFenPaymentController.class.getName());
}
