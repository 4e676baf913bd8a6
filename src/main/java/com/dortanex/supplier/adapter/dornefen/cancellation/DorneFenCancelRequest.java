/*
 * Holds the inputs for one cancellation run: the incoming request, the supplier's SOAP port,
 * persistence, the credential manager and the executor. DorneFenCancellationController.cancel
 * reads them through the getters.
 */
package com.dortanex.supplier.adapter.dornefen.cancellation;

import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dornefen.wspnrcancel.WsPNRCancelSoap;

import java.util.concurrent.ExecutorService;

public class DorneFenCancelRequest {

	private SupplierCancellationRequest supplierCancellationRequest;
	private WsPNRCancelSoap dorneFen;
	private BookingCredentialManager bookingCredentialManager;
	private ExecutorService executorService;
	private Persistence persistence;
	
	
	/**
	 * Leaves every field null, so each setter must be called before the object reaches cancel,
	 * which dereferences the request, persistence and executor without checks.
	 */
	public DorneFenCancelRequest() {
		
	}
	
	
	/**
	 * Takes persistence before the credential manager, unlike the setter order below; each setter
	 * only assigns its field, so the order of the calls has no effect.
	 */
	public DorneFenCancelRequest(SupplierCancellationRequest supplierCancellationRequest, WsPNRCancelSoap dorneFen, Persistence persistence, BookingCredentialManager bookingCredentialManager, ExecutorService executorService) {
		setSupplierCancellationRequest(supplierCancellationRequest);
		setDorneFen(dorneFen);
		setBookingCredentialManager(bookingCredentialManager);
		setExecutorService(executorService);
		setPersistence(persistence);
	}
	
	
	public SupplierCancellationRequest getSupplierCancellationRequest() {
		return supplierCancellationRequest;
	}
	
	public void setSupplierCancellationRequest(SupplierCancellationRequest supplierCancellationRequest) {
		this.supplierCancellationRequest = supplierCancellationRequest;
	}


	public WsPNRCancelSoap getDorneFen() {
		return dorneFen;
	}


	public void setDorneFen(WsPNRCancelSoap dorneFen) {
		this.dorneFen = dorneFen;
	}


	public BookingCredentialManager getBookingCredentialManager() {
		return bookingCredentialManager;
	}


	public void setBookingCredentialManager(BookingCredentialManager bookingCredentialManager) {
		this.bookingCredentialManager = bookingCredentialManager;
	}


	public ExecutorService getExecutorService() {
		return executorService;
	}


	/**
	 * The controller only hands this executor to invokeAll and never shuts it down, so its
	 * lifecycle stays with whoever supplies it.
	 */
	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}


	public Persistence getPersistence() {
		return persistence;
	}


	public void setPersistence(Persistence persistence) {
		this.persistence = persistence;
	}
	
	

}
