/*
 * Connects the adapter to its component lifecycle and to its external services. activate hands the
 * configuration to a ConfigurationUtility that runs tasks from this object and retries failures.
 * modified passes later configuration to that utility, and deactivate stops it. setupEndpoint
 * turns six configured URLs into supplier web-service proxies and stores them through the
 * superclass setters. It adds a message-logging handler to the build, cancel and issue-ticket
 * proxies. Each set/unset pair forwards a bound service to the superclass, or null when it goes
 * away.
 */
package com.dortanex.supplier.adapter.dornefen.osgi;

import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigKey;
import com.dortanex.integration.supplier.utilities.osgi.configuration.ConfigurationUtility;
import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.supplier.adapter.dornefen.DorneFenAdapterImpl;
import com.dortanex.supplier.adapter.dornefen.proxy.WsLowFarePlusSoapProxy;
import com.dortanex.supplier.adapter.dornefen.proxy.WsLowFareSoapProxy;
import com.dortanex.supplier.adapter.dornefen.proxy.WsUpdateSoapProxy;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.handlers.logging.LogMessage;
import com.dornefen.wsissueticket.WsIssueTicket;
import com.dornefen.wsissueticket.WsIssueTicketSoap;
import com.dornefen.wspnrcancel.WsPNRCancel;
import com.dornefen.wspnrcancel.WsPNRCancelSoap;
import com.dornefen.wstravelbuild.WsTravelBuildV04;
import com.dornefen.wstravelbuild.WsTravelBuildV04Soap;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;

import org.osgi.framework.BundleContext;

public class Component extends DorneFenAdapterImpl {
	/**
	 * configUtil is only assigned here, so modified and deactivate throw NullPointerException if
	 * they are called before activate.
	 */
	public void activate(BundleContext ctx, Map<String, Object> configuration) {
		// "PT15S" is an ISO-8601 duration, so a failed task is retried every 15 seconds.
		configUtil = ConfigurationUtility.configure(this)
				.usingValues(configuration).runningTasksFrom(this)
				.retryOnFailureEvery("PT15S").start();
	}

	public void setupEndpoint(
			@ConfigKey("supplier.wsdl.dornefen.url") String wsdlUrl,
			@ConfigKey("supplier.wsdl.traveltalklowfareplus.url") String wsdlUrlLowFarePlus,
			@ConfigKey("supplier.wsdl.travelbuild.url") String wsdlUrlBuild,
			@ConfigKey("supplier.wsdl.travelcancel.url") String wsdlUrlCancel,
			@ConfigKey("supplier.wsdl.travelissueticket.url") String wsdlUrlIssue,
			@ConfigKey("supplier.wsdl.travelupdate.url") String wsdlUrlUpdate)
			throws Exception {
		logger.fine("Reconfiguring");

		// Strip "?wsdl" from the proxy endpoint addresses
		URL lowFareAddress = new URL(wsdlUrl.replaceAll("\\?[Ww][Ss][Dd][Ll]", ""));
		URL lowFareAddressPlus = new URL(wsdlUrlLowFarePlus.replaceAll(
				"\\?[Ww][Ss][Dd][Ll]", ""));

		// These three URLs are kept as-is because they are WSDL locations for the generated
		// service classes. Each QName below must name a service in that WSDL.
		URL wsdlLocationBuild = new URL(wsdlUrlBuild);
		URL wsdlLocationCancel = new URL(wsdlUrlCancel);
		URL wsdlLocationIssueTicket = new URL(wsdlUrlIssue);
		URL pnrUpdateAddress = new URL(wsdlUrlUpdate.replaceAll("\\?[Ww][Ss][Dd][Ll]", ""));

		super.setDorneFen(new WsLowFareSoapProxy(lowFareAddress));
		super.setDorneFenLowFarePlus(new WsLowFarePlusSoapProxy(lowFareAddressPlus));
		
		WsTravelBuildV04 travelBuildService = new WsTravelBuildV04(wsdlLocationBuild, new QName(
				"http://dornefen.com/wsTravelBuild", "wsTravelBuild_v04"));
		WsTravelBuildV04Soap travelBuildProxy = travelBuildService.getWsTravelBuildV04Soap();

		// Binding.getHandlerChain returns a copy, so the edited list has to be passed back through
		// setHandlerChain. Otherwise the logging handler never runs.
		Binding bind = ((BindingProvider) travelBuildProxy).getBinding();
		List<Handler> handlerChain = bind.getHandlerChain();
		handlerChain.add(new LogMessage(Direction.Both));
		bind.setHandlerChain(handlerChain);

		super.setDorneFenBuild(travelBuildProxy);

		WsPNRCancel cancelService = new WsPNRCancel(wsdlLocationCancel, new QName(
				"http://dornefen.com/wsPNRCancel", "wsPNRCancel"));
		WsPNRCancelSoap cancelProxy = cancelService.getWsPNRCancelSoap();

		bind = ((BindingProvider) cancelProxy).getBinding();
		handlerChain = bind.getHandlerChain();
		handlerChain.add(new LogMessage(Direction.Both));
		bind.setHandlerChain(handlerChain);

		super.setDorneFenCancel(cancelProxy);

		WsIssueTicket issueTicketService = new WsIssueTicket(wsdlLocationIssueTicket, new QName(
				"http://dornefen.com/wsIssueTicket", "wsIssueTicket"));
		WsIssueTicketSoap issueTicketProxy = issueTicketService.getWsIssueTicketSoap();

		bind = ((BindingProvider) issueTicketProxy).getBinding();
		handlerChain = bind.getHandlerChain();
		handlerChain.add(new LogMessage(Direction.Both));
		bind.setHandlerChain(handlerChain);

		super.setDorneFenIssueTicket(issueTicketProxy);

		// The update proxy gets the stripped address, like the two low-fare proxies.
		super.setDorneFenUpdate(new WsUpdateSoapProxy(pnrUpdateAddress));
	}

	public void deactivate() {
		configUtil.stop();
	}

	public void modified(Map<String, Object> configuration) {
		configUtil.update(configuration);
	}

	public void setPersistence(Persistence persistence, Map properties) {
		logger.fine("Persistence service available");
		super.setPersistence(persistence);
	}

	public void unsetPersistence(Persistence persistence, Map properties) {
		// Until the service is bound again, the superclass holds a null persistence.
		logger.warning("Persistence service no longer available (availability calls will probably fail)");
		super.setPersistence(null);
	}

	public void setCredentialsManager(CredentialsManager credentialsManager,
			Map properties) {
		logger.fine("CredentialsManager service available");
		super.setCredentialsManager(credentialsManager);
	}

	public void unsetCredentialsManager(CredentialsManager credentialsManager,
			Map properties) {
		logger.fine("CredentialsManager service no longer available");
		super.setCredentialsManager(null);
	}

	public void setBookingCredentialManager(
			BookingCredentialManager bookingCredentialManager,
			Map properties) {
		logger.fine("BookingCredentialManager service available");
		super.setBookingCredentialManager(bookingCredentialManager);
	}

	public void unsetBookingCredentialManager(
			BookingCredentialManager bookingCredentialManager,
			Map properties) {
		logger.fine("BookingCredentialManager service no longer available");
		super.setBookingCredentialManager(null);
	}

	public void setAirportDirectory(AirportDirectory airportDirectory, Map properties) {
		logger.fine("AirportDirectory service available");
		super.setAirportDirectory(airportDirectory);
	}
	
	public void unsetAirportDirectory(AirportDirectory airportDirectory, Map properties) {
		logger.fine("AirportDirectory service no longer available");
		super.setAirportDirectory(null);
	}

	/**
	 * Named after DorneFenAdapterImpl, so this class logs through the adapter's logger.
	 */
	private static final Logger logger = Logger
			.getLogger(DorneFenAdapterImpl.class.getName());

	/**
	 * Created in activate and shared by modified and deactivate.
	 */
	private ConfigurationUtility configUtil;

}
