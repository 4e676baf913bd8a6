/*
 * Takes one payment instruction for an invoice and turns it into a single payment result, either a
 * Receipt or a PaymentException. call first validates the invoice from the supplied map, then asks
 * the credential manager for the login used on that invoice and builds a POS from it, applying a
 * configured pseudo city code override. Unless the POS names the provider checked in call, it
 * sends the card as a Fulfillment insert through the update service, where a failure is only
 * logged. It then always sends the ticket issue request and maps the response. Any exception on
 * this path becomes a PaymentException, so callers read outcomes from the result rather than from
 * thrown errors.
 */
package com.dortanex.supplier.adapter.dornefen.payment;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adapter.dornefen.payment.util.PaymentCredentialBasedObjectsFactory;
import com.dortanex.supplier.adapter.dornefen.utilities.InvoiceFareIdUtility;
import com.dortanex.transit._2008a.ParticipantConfirmation;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.booking.SettlementStatus;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForInvoiceRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForInvoiceResponse;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.InvoiceDoesNotExist;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.PersonName;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.persistencesoap.NoSuchInvoice;
import com.dortanex.transit._2008a.settlement.PaymentException;
import com.dortanex.transit._2008a.settlement.PaymentInstruction;
import com.dortanex.transit._2008a.settlement.PaymentResult;
import com.dortanex.transit._2008a.settlement.Receipt;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2008a.time.TimePoint;
import com.dortanex.uri.utilities.ReceiptNumberGenerator;
import com.dornefen.wsissueticket.ArrayOfPaymentDetail;
import com.dornefen.wsissueticket.CardHolderName;
import com.dornefen.wsissueticket.Fulfillment;
import com.dornefen.wsissueticket.POS;
import com.dornefen.wsissueticket.PaymentCard;
import com.dornefen.wsissueticket.PaymentCardCardCode;
import com.dornefen.wsissueticket.PaymentDetail;
import com.dornefen.wsissueticket.TTIssueTicketRQ;
import com.dornefen.wsissueticket.TTIssueTicketRS;
import com.dornefen.wsissueticket.Ticket;
import com.dornefen.wsissueticket.Ticketing;
import com.dornefen.wsissueticket.TicketingControlType;
import com.dornefen.wsissueticket.UniqueID;
import com.dornefen.wsissueticket.WsIssueTicketSoap;
import com.dornefen.wsupdate.Element;
import com.dornefen.wsupdate.ElementOperation;
import com.dornefen.wsupdate.OTATravelItineraryRS;
import com.dornefen.wsupdate.OTAUpdateRQ;
import com.dornefen.wsupdate.ObjectFactory;
import com.dornefen.wsupdate.POSType;
import com.dornefen.wsupdate.Provider;
import com.dornefen.wsupdate.SourceType;
import com.dornefen.wsupdate.SourceTypeRequestorID;
import com.dornefen.wsupdate.TPAExtensions;
import com.dornefen.wsupdate.UniqueIDType;
import com.dornefen.wsupdate.UpdatePositionType;
import com.dornefen.wsupdate.WsUpdateSoap;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * Runs one payment per instance. All inputs are fixed at construction, apart from the order number
 * limit, which can be changed through its setter before call runs.
 */
public class ProcessPaymentInstructionTask implements Callable<ProcessPaymentInstructionTask.PaymentInstructionResult> {

	/**
	 * Shared by every instance; findInvoice uses it to build the current time as an
	 * XMLGregorianCalendar for comparison with the settle-by deadline.
	 */
	private static DatatypeFactory dataTypeFactory;
	static {
		// If no DatatypeFactory implementation can be created, the exception escapes the static
		// initializer and the class cannot be loaded at all.
		try {
			dataTypeFactory = DatatypeFactory.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Serializable holder returned from call; its list starts empty and is filled through the
	 * getter, and each call adds exactly one entry.
	 */
	public static class PaymentInstructionResult implements Serializable {
		public List<PaymentResult> getPaymentResults() {
			return paymentResults;
		}

		private List<PaymentResult> paymentResults = new ArrayList<PaymentResult>();

	}

	/**
	 * Stores the references as given, with no null checks; the services and the invoice map are
	 * used only when call runs.
	 */
	public ProcessPaymentInstructionTask(WsIssueTicketSoap dorneFenIssueTicket, WsUpdateSoap dorneFenUpdate, BookingCredentialManager bookingCredentialManager, PaymentInstruction paymentInstruction, Card card, Map<String,Invoice> invoiceMap) {
		this.dorneFenIssueTicket = dorneFenIssueTicket;
		this.dorneFenUpdate = dorneFenUpdate;
		this.bookingCredentialManager = bookingCredentialManager;
		this.paymentInstruction = paymentInstruction;
		this.card = card;
		this.invoiceMap = invoiceMap;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.util.concurrent.Callable#call()
	 */
	@Override
	public PaymentInstructionResult call() throws Exception {
		
		// Created before the try so that the catch block can still add a PaymentException to it.
		PaymentInstructionResult result = new PaymentInstructionResult();
		
		try {
			// Runs before any remote call, so a missing, settled, expired or incomplete invoice is
			// rejected without contacting the credential manager or the supplier.
			Invoice invoice = findInvoice(this.paymentInstruction.getInvoice());
			// May return null when no credential is found. A null POS fails the provider check,
			// and the issue-ticket builder later reads pos.getSource(), so in that case the outer
			// catch reports the failure.
			POS pos = findLoginCredentialForInvoice(invoice.getUri());
			// A POS whose provider name matches skips the card update step; a null POS or a
			// missing provider does not match, so the update is attempted.
			if(refersToGalileo(pos) == false){
				OTAUpdateRQ updateRequest = createUpdateRequest(this.card, this.paymentInstruction, invoice, pos);
				// The inner try keeps an update failure from stopping ticketing; it is logged as a
				// warning and the flow continues to the issue request.
				try{
					logger.fine("Updating PNR (" + (updateRequest.getUniqueID() != null ? updateRequest.getUniqueID().getID() : "null") + ") with card details");
					OTATravelItineraryRS updateResponse = this.dorneFenUpdate.wmUpdate(updateRequest);
					logPNRUpdateResponse(updateResponse, updateRequest.getUniqueID() != null ? updateRequest.getUniqueID().getID() : null);
					
				}catch(Exception e){
					logger.log(Level.WARNING, "Failed when updating PNR (" + (updateRequest.getUniqueID() != null ? updateRequest.getUniqueID().getID() : "null") + ") with card details", e);
				}
			}else{
				logger.fine("Payment is for Galileo flight, skipping PNR update");
			}
			// Ticketing runs whether or not the update succeeded, and it uses the same POS and
			// card.
			TTIssueTicketRQ request = createDorneFenIssueTicketRq(this.card, this.paymentInstruction, invoice, pos);
			logger.fine("Issuing ticket");
			TTIssueTicketRS ttIssueTicketRS = this.dorneFenIssueTicket.wmIssueTicket(request);
			result.getPaymentResults().add(processTicketingResult(ttIssueTicketRS, invoice));
		}
		catch(Exception e) {
			logger.log(Level.SEVERE,"Error in DorneFen payment process, creating payment exception", e);
			PaymentException paymentException = new PaymentException();
			paymentException.setDescription(e.getMessage());
			paymentException.setInvoice(this.paymentInstruction.getInvoice());
			result.getPaymentResults().add(paymentException);
		}
		return result;
	}
	
	/**
	 * Null-safe chain over POS, extensions and provider; the name is compared case-insensitively.
	 */
	private boolean refersToGalileo(POS pos){
		return pos != null && pos.getTPAExtensions() != null && pos.getTPAExtensions().getProvider() != null && "Galileo".equalsIgnoreCase(pos.getTPAExtensions().getProvider().getName());
		
	}

	/**
	 * Logs one warning per supplier error. A response with no errors, or an empty error list, logs
	 * nothing, and a null response logs a single warning.
	 */
	public void logPNRUpdateResponse(OTATravelItineraryRS updateResponse, String pnr){

		if(updateResponse != null) {
			if(updateResponse.getErrors() != null && updateResponse.getErrors().getError().isEmpty() == false) {
				for(com.dornefen.wsupdate.Error error : updateResponse.getErrors().getError()) {
					logger.warning("Error updating PNR " + pnr  + " with card details: " + error.getValue());
				}
			}
		} else {
			logger.warning("Empty response received after updating PNR with card details");
		}
	}

	/**
	 * Produces one Flight for each returned ticket, each holding one ParticipantConfirmation. The
	 * ticket name goes only into the first name, and the ticket number becomes the confirmation
	 * number; no ticket yields an empty collection.
	 */
	private Collection<Service> generateServicesWithTicketConfirmations(TTIssueTicketRS ttIssueTicketRS) {

		Collection<Service> services = new ArrayList<Service>();
		for(Ticket ticket : ttIssueTicketRS.getTicket()) {
			ParticipantConfirmation pc = new ParticipantConfirmation();
			Person participant = new Person();
			PersonName name = new PersonName();
			name.setFirstName(ticket.getName());
			participant.setName(name);
			pc.setParticipant(participant);
			pc.setConfirmationNumber(ticket.getNumber());
			Flight flight = new Flight();
			flight.getParticipantConfirmation().add(pc);
			services.add(flight);
		}

		return services;
	}
	
	/**
	 * Builds a POS from the credential stored for the invoice URI, then may replace its pseudo
	 * city code with a configured override. Callers must handle a null return.
	 */
	private POS findLoginCredentialForInvoice(String invoiceUri) throws InvoiceDoesNotExist{
		
		logger.log(Level.FINE,"Finding login credential for invoice: " + invoiceUri);
		
		FindLoginCredentialForInvoiceRequest findLoginCredentialForInvoiceRequest = new FindLoginCredentialForInvoiceRequest();
		findLoginCredentialForInvoiceRequest.setInvoice(invoiceUri);
		
		FindLoginCredentialForInvoiceResponse findLoginCredentialForInvoiceResponse = this.bookingCredentialManager.findCredentialForInvoice(findLoginCredentialForInvoiceRequest);
		
		if(findLoginCredentialForInvoiceResponse != null && findLoginCredentialForInvoiceResponse.getCredential() != null){
			logger.log(Level.FINE, "Login credential returned, build POS");
			// The returned POS is modified directly below; it is the same object later placed into
			// both requests.
			POS pos = PaymentCredentialBasedObjectsFactory.buildPaymentPOS(findLoginCredentialForInvoiceResponse.getCredential().getCredential());
			
			// See if we need to override the PCC
			if(pos.getSource() != null && pos.getSource().getPseudoCityCode() != null){
				logger.log(Level.FINE, "Checking if credential needs to specify a different Pseudo City Code for ticketing");
				// The override is looked up by the current code and applied only when exactly one
				// value maps. For example, ["X1"] replaces the code, while an empty or two-value
				// result leaves the original code in place.
				Collection<String> pccOverrideCodes = pccOverridesMapper.mapToSupplierDomain(pos.getSource().getPseudoCityCode());
				if(pccOverrideCodes != null && pccOverrideCodes.size() == 1) {
					String pccOverride = pccOverrideCodes.iterator().next();
					logger.log(Level.FINE, "Setting Pseudo City Code for ticketing to: " + pccOverride);
					pos.getSource().setPseudoCityCode(pccOverride);
				}
			}
			
			return pos;
		}else{
			// Returns null instead of throwing, so a missing credential surfaces later, when the
			// request builders read the POS.
			logger.log(Level.SEVERE,"Login credential that was used for invoice " + invoiceUri + " was not found, no POS will be built");
			return null;
		}
	}
	
	/**
	 * Has three outcomes. A null response throws, and call turns that into a PaymentException. A
	 * failed response or a fare mismatch returns a PaymentException with a random URI. Otherwise
	 * it returns a Receipt.
	 */
	public PaymentResult processTicketingResult(TTIssueTicketRS ttIssueTicketRS, Invoice invoice) throws Exception {
		if(ttIssueTicketRS == null) {
			throw new NullPointerException("No response was returned from supplier (no results to process)");
		}

		// Counts as failed when the success element is absent or the ticketing control type is
		// anything other than OK, even if success is present.
		if((ttIssueTicketRS.getSuccess() == null) || !TicketingControlType.OK.equals(ttIssueTicketRS.getTicketingControl().getType())) { 
			PaymentException pex = new PaymentException();
			pex.setInvoice(invoice.getUri());
			pex.setUri("http://www.vendor.example/payment/exception/"+UUID.randomUUID());
			logger.log(Level.SEVERE,"Ticketing failed for invoice "+ invoice.getUri() +", payment exception is: "+pex.getUri());
			// When errors exist, the description holds the string form of the whole error list;
			// otherwise a generic message is used.
			if(ttIssueTicketRS.getErrors()!=null && ttIssueTicketRS.getErrors().getError().size()>0) {
				pex.setDescription("Ticketing failed: "+ttIssueTicketRS.getErrors().getError());
			} else {
				pex.setDescription("Ticketing failed and no details were provided by the supplier, please contact technical support.");
			}
			return pex;
		} else { 

			// Sanity check on amount being charged for
			if(
					   invoice != null
					&& invoice.getTotal() != null 
					&& invoice.getTotal().getCost() != null 
					&& invoice.getTotal().getCost().getAmount() != null

					&& ttIssueTicketRS.getTicket() != null
					&& ttIssueTicketRS.getTicket().isEmpty() == false
					&& ttIssueTicketRS.getTicket().get(0) != null
					&& ttIssueTicketRS.getTicket().get(0).getFare() != null
					&& invoice.getTotal().getCost().getAmount().compareTo(new BigDecimal(ttIssueTicketRS.getTicket().get(0).getFare().getAmount())) == -1
			) {
				// Reached only when every value in the condition is present and the invoice cost
				// is below the first ticket's fare. For example, an invoice of 100.00 against a
				// fare of "120.00" gives compareTo -1 and lands here, while a fare of "100.00"
				// gives 0 and goes on to the receipt. Later tickets' fares are not compared.
				PaymentException pex = new PaymentException();
				pex.setInvoice(invoice.getUri());
				pex.setUri("http://www.vendor.example/payment/exception/" + UUID.randomUUID());
				logger.log(Level.SEVERE,"Ticketing failed for invoice "+ invoice.getUri() +", payment exception is: "+pex.getUri());
				pex.setDescription("Ticketing failed because of wrong fare being ticketed.");
				return pex;
			}

			// Also reached when any value in the fare check is missing, because the check then
			// does not apply.
			logger.log(Level.FINE,"Ticketing did not indicate any errors, constructing Receipt");
			Receipt receipt = new Receipt();
			// The receipt number comes from the invoice URI, and the amount is the invoice cost,
			// not the ticketed fare.
			receipt.setReceiptNumber(ReceiptNumberGenerator.generateReceiptNumber(invoice.getUri()));
			receipt.setInvoice(invoice.getUri());
			receipt.setAmount(invoice.getTotal().getCost());
			receipt.setUri("http://www.vendor.example/receipt/" + UUID.randomUUID());
			// Attaches one Flight per issued ticket so the caller can read the ticket numbers from
			// the receipt.
			receipt.getConfirmedService().addAll(generateServicesWithTicketConfirmations(ttIssueTicketRS));
			return receipt;
		}
	}
	
	/**
	 * Checks run in a fixed order: presence in the map, a known settlement status, not already
	 * settled, a non-empty supplier invoice number, then the deadline. Only the first failing
	 * check is reported.
	 */
	private Invoice findInvoice(String invoiceUri) throws NoSuchInvoice, InvoiceAlreadyPaidException, InsufficientInformation, InvoiceExpiredException {
		
		logger.log(Level.FINE, "Finding invoice in local storage: " + invoiceUri);
		
		Invoice invoice = this.invoiceMap.get(invoiceUri);
		
		if(invoice == null){
			com.dortanex.transit._2008a.persistence.NoSuchInvoice nsi = new com.dortanex.transit._2008a.persistence.NoSuchInvoice();
			nsi.setInvoice(invoiceUri);
			throw new NoSuchInvoice("Required invoice '"+invoiceUri+"' was not found, aborting.",nsi);
		}else if(invoice.getSettlementStatus() == null){
			// A null status is treated like a settled one, since the invoice may already have been
			// paid.
			throw new InvoiceAlreadyPaidException("Invoice does not indicate whether it has previously been settled, unsafe to process payment (it may already have been settled)");
		}else if(invoice.getSettlementStatus().equals(SettlementStatus.SETTLED)) {
			throw new InvoiceAlreadyPaidException("Invoice has already been paid");
		}else if(invoice.getSupplierInvoiceNumber() == null || invoice.getSupplierInvoiceNumber().equals("")) {
			throw new InsufficientInformation("Invoice does not contain supplier invoice number", null);
		}
		
		// Builds "now" in the default time zone for the deadline comparison.
		GregorianCalendar gcal = new GregorianCalendar();
		gcal.setTimeInMillis(System.currentTimeMillis());
		XMLGregorianCalendar now = dataTypeFactory.newXMLGregorianCalendar(gcal);
		// Expired only when settleBy compares strictly before now. An INDETERMINATE result (2)
		// from XMLGregorianCalendar.compare, or an absent settleBy, lets the payment proceed.
		if((invoice.getSettleBy() != null) && invoice.getSettleBy().compare(now) < 0)
			throw new InvoiceExpiredException(invoiceUri,invoice.getSettleBy());
		
		return invoice;
	}
	
	private static ObjectFactory tlUpdateObjectFactory = new ObjectFactory();
	private static com.dornefen.wstravelbuild.ObjectFactory tlTravelBuildObjectFactory = new com.dornefen.wstravelbuild.ObjectFactory();

	/**
	 * Assembles the issue request from the POS, the card and the invoice. The POS must be non-null
	 * and carry a Source, because the issue-invoice lookup reads its pseudo city code directly.
	 */
	public TTIssueTicketRQ createDorneFenIssueTicketRq(Card card, PaymentInstruction paymentInstruction, Invoice invoice, POS pos) throws Exception {

		logger.log(Level.FINE,"Constructing TTIssueTicketRQ");
		
		TTIssueTicketRQ ttIssueTicketRQ = new TTIssueTicketRQ();
		ttIssueTicketRQ.setPOS(pos);
		// Parses the supplier invoice number into a PNR id and a fare id. When it returns null,
		// the request carries neither a UniqueID nor a fare number.
		InvoiceFareIdUtility.PnrFareId pnrFareID = InvoiceFareIdUtility.parseDorneFenInvoiceNumber(invoice.getSupplierInvoiceNumber());
		
		if(pnrFareID!=null){
			UniqueID uniqueID = new UniqueID();
			uniqueID.setID(pnrFareID.getPnrId());
			ttIssueTicketRQ.setUniqueID(uniqueID);
		}
		
		ttIssueTicketRQ.setFulfillment(createFulfillment(card));
		// Always requests an electronic ticket; the issue-invoice flag depends on the pseudo city
		// code mapping applied next.
		Ticketing ticketing = new Ticketing();
		ticketing.setTicketType("eTicket"); 
		
		// PCC specific configuration
		setTicketingIssueInvoice(ticketing, pos.getSource().getPseudoCityCode());
		
		// The fare id must be numeric; otherwise parseInt throws NumberFormatException, which call
		// reports as a PaymentException.
		if(pnrFareID!=null){
			ticketing.getFareNumber().add(Integer.parseInt(pnrFareID.getFareId()));
		}
		// Sanitises the client order number in two steps: it removes every non-word character,
		// where underscore counts as a word character, then truncates to orderNoMaxLength. For
		// example, "PO_7781-0042-XY" becomes "PO_77810042XY", which is 13 characters and is cut to
		// "PO_7781004" at the default limit of 10.
		if(invoice.getClientOrder() != null && invoice.getClientOrder().getOrderNumber() != null) {
			String orderNumber = invoice.getClientOrder().getOrderNumber();
			if(orderNumber.matches(".*\\W+.*")) {
				logger.warning("Order number " + orderNumber + " contains non-word characters, they will be removed");
				orderNumber = orderNumber.replaceAll("\\W", "");
			}
			if(orderNumber.length() > this.orderNoMaxLength) {
				logger.warning("Order number " + orderNumber + " is longer than the supported maximum of " + this.orderNoMaxLength + " (will be trimmed)");
				orderNumber = orderNumber.substring(0, this.orderNoMaxLength);
			}
			logger.log(Level.FINE, "Setting order number to " + orderNumber);
			ticketing.setOrderNumber(orderNumber);
		}
		
		// Copies the possibly overridden pseudo city code into the booking PCC; without one, only
		// a warning is logged.
		if(ttIssueTicketRQ.getPOS() != null && ttIssueTicketRQ.getPOS().getSource() != null && ttIssueTicketRQ.getPOS().getSource().getPseudoCityCode() != null)
		{
			logger.log(Level.FINE,"Setting Booking PCC to PseudoCityCode: " + ttIssueTicketRQ.getPOS().getSource().getPseudoCityCode());
			ticketing.setBookingPCC(ttIssueTicketRQ.getPOS().getSource().getPseudoCityCode());
		}else{
			logger.warning("Unable to set Booking PCC, POS does not contain a PseudoCityCode");
		}
		
		ttIssueTicketRQ.setTicketing(ticketing);
		return ttIssueTicketRQ;
	}

	/**
	 * Sets the flag only when the mapper returns exactly one value. Boolean.valueOf makes "true",
	 * in any case, true and every other string false; zero or several values leave the flag unset.
	 */
	private void setTicketingIssueInvoice(Ticketing ticketing, String pseudoCityCode) {
		try{
			Collection<String> values = issueInvoiceMapper.mapToSupplierDomain(pseudoCityCode);
			if(values != null && values.size() == 1){
				boolean issueTicket = Boolean.valueOf(values.iterator().next());
				logger.fine("Setting issueInvoice to: " + issueTicket);
				ticketing.setIssueInvoice(issueTicket);
			}
		}catch(Exception e){
			// Any failure here, including a null code or a mapper error, is rethrown unchecked and
			// ends in call's catch.
			throw new RuntimeException("Failed to set whether invoice should be issued or not", e);
		}
	}

	/**
	 * Builds a Fulfillment holding one card payment detail for the issue request. The card issuer
	 * must map to a supplier code, or the mapping method throws.
	 */
	private Fulfillment createFulfillment(Card card) {
		Fulfillment fulfillment = new Fulfillment();
		ArrayOfPaymentDetail paymentDetails = new ArrayOfPaymentDetail();
		PaymentDetail paymentDetail = new PaymentDetail();
		PaymentCard paymentCard = new PaymentCard();
		paymentCard.setCardCode(convertToDorneFenCardIssuer(card.getIssuer()));
		CardHolderName cardHolderName = new CardHolderName();
		cardHolderName.setBankID(card.getCardHolderName());
		paymentCard.setCardHolderName(cardHolderName);
		paymentCard.setCardNumber(card.getNumber());
		// The expiry date is optional; without one, the card is sent without it and a warning is
		// logged.
		if(card.getValidityPeriod() != null && card.getValidityPeriod().getComplete() != null) {
			paymentCard.setExpireDate(convertToDornefenDate(card.getValidityPeriod().getComplete()));
		} else {
			logger.warning("Payment request Card does not specify expiry date");
		}

		paymentCard.setConfirmationNumber("00000");
		// A series code is sent only when it is non-blank after trimming, but the untrimmed value
		// is what gets sent.
		if(card.getSeriesCode() != null && !"".equals(card.getSeriesCode().trim())) {
			paymentCard.setSeriesCode(card.getSeriesCode());
		}
		paymentDetail.setPaymentCard(paymentCard);
		paymentDetails.getPaymentDetail().add(paymentDetail);
		fulfillment.setPaymentDetails(paymentDetails);

		return fulfillment;

	}
  
	/**
	 * Builds the same card payment detail using the travel-build schema types, for insertion by
	 * createUpdateRequest. Here the holder name is a plain string, and no confirmation number is
	 * set.
	 */
	private com.dornefen.wstravelbuild.Fulfillment createTravelBuildFulfillment(Card card) {
		com.dornefen.wstravelbuild.Fulfillment fulfillment = new com.dornefen.wstravelbuild.Fulfillment();
		com.dornefen.wstravelbuild.ArrayOfPaymentDetail paymentDetails = new com.dornefen.wstravelbuild.ArrayOfPaymentDetail();
		com.dornefen.wstravelbuild.PaymentDetail paymentDetail = new com.dornefen.wstravelbuild.PaymentDetail();
		com.dornefen.wstravelbuild.PaymentCard paymentCard = new com.dornefen.wstravelbuild.PaymentCard();
		paymentCard.setCardCode(convertToDorneFenTravelBuildCardIssuer(card.getIssuer()));
		paymentCard.setCardHolderName(card.getCardHolderName());
		paymentCard.setCardNumber(card.getNumber());
		if(card.getValidityPeriod() != null && card.getValidityPeriod().getComplete() != null) {
			paymentCard.setExpireDate(convertToDornefenDate(card.getValidityPeriod().getComplete()));
		} else {
			logger.warning("Payment request Card does not specify expiry date");
		}

		if(card.getSeriesCode() != null && !"".equals(card.getSeriesCode().trim())) {
			paymentCard.setSeriesCode(card.getSeriesCode());
		}
		paymentDetail.setPaymentCard(paymentCard);
		paymentDetails.getPaymentDetail().add(paymentDetail);
		fulfillment.setPaymentDetails(paymentDetails);

		return fulfillment;

	}

	/**
	 * Takes the first code the card mapper returns when several map. An issuer with no mapping,
	 * including null, throws a RuntimeException, which aborts the payment through call's catch.
	 */
	private static PaymentCardCardCode convertToDorneFenCardIssuer(String transITCardIssuer) {
		Collection<String> cardCodes = cardMapper.mapToSupplierDomain(transITCardIssuer);
		if(cardCodes != null && cardCodes.isEmpty() == false) {
			PaymentCardCardCode code = PaymentCardCardCode.valueOf(cardCodes.iterator().next());
			if(code == null) {
				throw new RuntimeException("Failed to map card issuer " + transITCardIssuer + " to Dornefen card issuer: " + cardCodes);
			}
			logger.log(Level.FINE,"Mapped card issuer "+transITCardIssuer+" to "+code);
			return code;
		}
		throw new RuntimeException("Unknown card issuer: "+transITCardIssuer);

	}

	/**
	 * Does the same mapping as convertToDorneFenCardIssuer, using the same mapper, but produces
	 * the travel-build schema's card code type.
	 */
	private static com.dornefen.wstravelbuild.PaymentCardCardCode convertToDorneFenTravelBuildCardIssuer(String transITCardIssuer) {
		Collection<String> cardCodes = cardMapper.mapToSupplierDomain(transITCardIssuer);
		if(cardCodes != null && cardCodes.isEmpty() == false) {
			com.dornefen.wstravelbuild.PaymentCardCardCode code = com.dornefen.wstravelbuild.PaymentCardCardCode.valueOf(cardCodes.iterator().next());
			if(code == null) {
				throw new RuntimeException("Failed to map card issuer " + transITCardIssuer + " to Dornefen card issuer: " + cardCodes);
			}
			logger.log(Level.FINE,"Mapped card issuer "+transITCardIssuer+" to "+code);
			return code;
		}
		throw new RuntimeException("Unknown card issuer: "+transITCardIssuer);

	}
	
	/**
	 * Formats the expiry as a two-digit month followed by a two-digit year (MMYY) from either date
	 * or date-time points. A null point returns null with a warning, and conversion errors are
	 * rethrown unchecked.
	 */
	public static String convertToDornefenDate(TimePoint tp) {
		try {
			if(tp != null) {
				GregorianCalendar cal = null;
				if(tp instanceof DatePoint) {
					DatePoint dp = (DatePoint)tp;
					cal = dp.getDate().toGregorianCalendar();
				} else if(tp instanceof DateTimePoint) {
					DateTimePoint dp = (DateTimePoint)tp;
					cal = dp.getDateTime().toGregorianCalendar();
				}
				return String.format("%1$tm%1$ty", cal);
			} else {
				logger.warning("Unable to generate dornefen card expiry date from NULL TimePoint");
				return null;
			}
		} catch(Exception e) {
			throw new RuntimeException("Failed converting TransIT date (assumed to be of type DatePoint) to Dornefen date", e);
		}
	}
	
	/**
	 * Builds an update request that inserts the card Fulfillment at a fixed XPath in the booking.
	 * The PNR id is set only when the supplier invoice number parses.
	 */
	public OTAUpdateRQ createUpdateRequest(Card card, PaymentInstruction paymentInstruction, Invoice invoice, POS pos) {
		OTAUpdateRQ rq = new OTAUpdateRQ();
		InvoiceFareIdUtility.PnrFareId pnrFareID = InvoiceFareIdUtility.parseDorneFenInvoiceNumber(invoice.getSupplierInvoiceNumber());
		if(pnrFareID!=null){
			UniqueIDType uid = new UniqueIDType();
			uid.setType("21");
			uid.setID(pnrFareID.getPnrId());
			rq.setUniqueID(uid);
		}	
		rq.setPOS(createUpdatePOSType(pos));
		UpdatePositionType upt = new UpdatePositionType();
		rq.getPosition().add(upt);
		upt.setXPath("OTA_TravelItineraryRQ/OTA_AirBookRQ/Fulfillment");
		Element element = new Element();
		upt.getRootOrAttributeOrElement().add(element);
		element.setOperation(ElementOperation.INSERT);
		String feName = "Fulfillment";
		String feNamespace = "http://dornefen.com/wsTravelBuild";
		element.setChild(feName);
		// The element name and namespace are wrapped in a JAXBElement so the travel-build
		// Fulfillment can be serialised as the element's any content.
		element.setAny(new JAXBElement<com.dornefen.wstravelbuild.Fulfillment>(new QName(feNamespace, feName), com.dornefen.wstravelbuild.Fulfillment.class, createTravelBuildFulfillment(card)));
		return rq;
	}
	
	/**
	 * Copies the issue-ticket POS field by field into the update schema's POSType, including the
	 * provider credentials; a null POS gives null, and absent parts are skipped.
	 */
	private POSType createUpdatePOSType(POS pos) {
		if(pos != null) {
			POSType uPos = new POSType();
			if(pos.getSource() != null) {
				SourceType uSource = new SourceType();
				uPos.getSource().add(uSource);
				uSource.setAgentDutyCode(pos.getSource().getAgentDutyCode());
				uSource.setAgentSine(pos.getSource().getAgentSine());
				uSource.setAirlineVendorID(pos.getSource().getAirlineVendorID());
				uSource.setAirportCode(pos.getSource().getAirportCode());
				uSource.setERSPUserID(pos.getSource().getERSPUserID());
				uSource.setFirstDepartPoint(pos.getSource().getFirstDepartPoint());
				uSource.setISOCountry(pos.getSource().getISOCountry());
				uSource.setISOCurrency(pos.getSource().getISOCurrency());
				uSource.setPseudoCityCode(pos.getSource().getPseudoCityCode());
				if(pos.getSource().getRequestorID() != null) {
					SourceTypeRequestorID uRequestorID = new SourceTypeRequestorID();
					uSource.setRequestorID(uRequestorID);
					uRequestorID.setID(pos.getSource().getRequestorID().getID());
					uRequestorID.setIDContext(pos.getSource().getRequestorID().getIDContext());
					uRequestorID.setInstance(pos.getSource().getRequestorID().getInstance());
					uRequestorID.setType(pos.getSource().getRequestorID().getType());
					uRequestorID.setURL(pos.getSource().getRequestorID().getURL());
				}
			}
			if(pos.getTPAExtensions() != null) {
				TPAExtensions uExt = new TPAExtensions();
				uPos.setTPAExtensions(uExt);
				if(pos.getTPAExtensions().getProvider() != null) {
					Provider uProvider = new Provider();
					uExt.setProvider(uProvider);
					uProvider.setName(pos.getTPAExtensions().getProvider().getName());
					uProvider.setPassword(pos.getTPAExtensions().getProvider().getPassword());
					uProvider.setSystem(pos.getTPAExtensions().getProvider().getSystem());
					uProvider.setUserid(pos.getTPAExtensions().getProvider().getUserid());
				}
			}

			return uPos;
		} else {
			return null;
		}
	}
	
	/**
	 * The limit applied to order numbers in createDorneFenIssueTicketRq; it defaults to 10.
	 */
	public int getOrderNoMaxLength() {
		return this.orderNoMaxLength;
	}

	/**
	 * Must be set before call runs to affect the request. A negative value would make substring
	 * throw once an order number is present.
	 */
	public void setOrderNoMaxLength(int orderNoMaxLength) {
		this.orderNoMaxLength = orderNoMaxLength;
	}

	/**
	 * The three mappers are loaded at class initialisation from classpath resources, through this
	 * class's loader, and are shared by every instance. They map card issuers, pseudo city code
	 * overrides and issue-invoice flags.
	 */
	private static SupplierConceptMapper cardMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/cardTypes.xml", ProcessPaymentInstructionTask.class.getClassLoader());
	private static SupplierConceptMapper pccOverridesMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/ticketingPseudoCityCodeOverrides.xml", ProcessPaymentInstructionTask.class.getClassLoader());
	private static SupplierConceptMapper issueInvoiceMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/issueInvoiceDuringTicketing.xml", ProcessPaymentInstructionTask.class.getClassLoader());
	
	/**
	 * Set once by the constructor and never reassigned; the invoice map is only read.
	 */
	private WsIssueTicketSoap dorneFenIssueTicket;
	private WsUpdateSoap dorneFenUpdate;
	private BookingCredentialManager bookingCredentialManager;
	private Map<String,Invoice> invoiceMap;
	private PaymentInstruction paymentInstruction;
	private Card card;
	
	private static final Logger logger = Logger.getLogger(ProcessPaymentInstructionTask.class.getName());
	private int orderNoMaxLength = 10;
}
