/*
 * Bundles what a DorneFen low fare quote run works from: the incoming supplier quote request, the
 * two DorneFen SOAP ports, a credentials manager, an executor service, a map of IATA country codes
 * and an availability timeout. Every field is mutable through a public setter, with no
 * synchronization and no validation, so whoever fills the object decides which parts are present.
 * The full constructor sets six of the seven fields, and the timeout keeps its default until
 * setAvailabilityTimeout is called.
 */
package com.dortanex.supplier.adapter.dornefen.availability;

import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dornefen.wslowfare.WsLowFareSoap;
import com.dornefen.wslowfareplus.WsLowFarePlusV03Soap;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Holds everything one quote request against the DorneFen low fare services needs. Setters store
 * the references they are given, and getters return those same references.
 */
public class DorneFenQuoteRequest {

	/**
	 * Default Constructor
	 */
	public DorneFenQuoteRequest() {
		// Leaves every reference field null and availabilityTimeout at its default of 30000, so
		// callers must use the setters before handing the object on.
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param supplierQuoteRequest
	 * @param dorneFen
	 * @param dorneFenLowFarePlus
	 * @param credentialsManager
	 * @param executorService
	 * @param iataCountryCodes
	 */
	public DorneFenQuoteRequest(SupplierQuoteRequest supplierQuoteRequest,
			WsLowFareSoap dorneFen,
			WsLowFarePlusV03Soap dorneFenLowFarePlus,
			CredentialsManager credentialsManager,
			ExecutorService executorService,
			Map<String, String> iataCountryCodes) {

		// The constructor passes each argument through its setter unchecked, so null arguments are
		// stored as null; the timeout is not a parameter and stays at 30000.
		this.setSupplierQuoteRequest(supplierQuoteRequest);
		this.setDorneFen(dorneFen);
		this.setDorneFenLowFarePlus(dorneFenLowFarePlus);
		this.setCredentialsManager(credentialsManager);
		this.setExecutorService(executorService);
		this.setIataCountryCodes(iataCountryCodes);
	}

	public SupplierQuoteRequest getSupplierQuoteRequest() {
		return supplierQuoteRequest;
	}

	public void setSupplierQuoteRequest(
			SupplierQuoteRequest supplierQuoteRequest) {
		this.supplierQuoteRequest = supplierQuoteRequest;
	}

	public WsLowFareSoap getDorneFen() {
		return dorneFen;
	}

	public void setDorneFen(WsLowFareSoap dorneFen) {
		this.dorneFen = dorneFen;
	}

	public WsLowFarePlusV03Soap getDorneFenLowFarePlus() {
		return dorneFenLowFarePlus;
	}

	public void setDorneFenLowFarePlus(WsLowFarePlusV03Soap dorneFenLowFarePlus) {
		this.dorneFenLowFarePlus = dorneFenLowFarePlus;
	}

	public CredentialsManager getCredentialsManager() {
		return credentialsManager;
	}

	public void setCredentialsManager(CredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}

	/**
	 * Returns the stored value, which is 30000 unless a setter call changed it; any value is
	 * accepted, including zero or negative.
	 */
	public long getAvailabilityTimeout() {
		return availabilityTimeout;
	}

	public void setAvailabilityTimeout(long availabilityTimeout) {
		this.availabilityTimeout = availabilityTimeout;
	}

	public Map<String, String> getIataCountryCodes() {
		return iataCountryCodes;
	}

	public void setIataCountryCodes(Map<String, String> iataCountryCodes) {
		this.iataCountryCodes = iataCountryCodes;
	}

	private SupplierQuoteRequest supplierQuoteRequest;
	private WsLowFareSoap dorneFen;
	private WsLowFarePlusV03Soap dorneFenLowFarePlus;
	private CredentialsManager credentialsManager;
	private ExecutorService executorService;
	private Map<String, String> iataCountryCodes;
	/**
	 * 30 * 1000 is computed as an int, 30000, then widened to long; neither constructor touches
	 * it.
	 */
	private long availabilityTimeout = 30 * 1000;
}
