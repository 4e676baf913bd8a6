/*
 * Turns a credential object into the supplier's POS element for the cancel request. A null
 * credential gives null, and an existing POS is returned unchanged. Any other credential is
 * queried with XPath for the Source attributes, its RequestorID and BookingChannel, and an
 * optional TPA_Extensions Provider. Each value is copied only when its query returns something
 * non-empty, so absent attributes stay unset. The *: wildcard lets element names match under any
 * namespace, and XPath failures surface as a RuntimeException.
 */
package com.dortanex.supplier.adapter.dornefen.cancellation.pos;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;
import com.dornefen.wspnrcancel.BookingChannel;
import com.dornefen.wspnrcancel.POS;
import com.dornefen.wspnrcancel.Provider;
import com.dornefen.wspnrcancel.RequestorID;
import com.dornefen.wspnrcancel.Source;
import com.dornefen.wspnrcancel.TPAExtensions;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

public class POSFactory {

	public static POS buildPOS(Object credential) {
		//No credential provided
		if (credential==null) return null;
		
		//Credential in form of POS already
		if (credential instanceof POS) return (POS) credential;
		
		try {
			//Build POS
			POS pos = new POS();
			// Exactly one Source is added, whatever number of Source elements the credential
			// holds.
			pos.getSource().add(parseSource(credential));
			pos.setTPAExtensions(parseTPAExtensions(credential));
			return pos;
		} catch (XPathException e) {
			e.printStackTrace();
			throw new RuntimeException("XPath parsing failed", e);
		}
	}

	
	private static Source parseSource(Object credential) throws XPathExpressionException {
		//Create
		Source source = new Source();
		
		//Set attributes
		String agentSine = xpath.parse("//*:Source[1]/@AgentSine").evaluate(credential);
		if (!isEmpty(agentSine)) source.setAgentSine(agentSine);
		
		String pseudoCityCode = xpath.parse("//*:POS/*:Source/@PseudoCityCode").evaluate(credential);
		if (!isEmpty(pseudoCityCode)) source.setPseudoCityCode(pseudoCityCode);

		String ISOCountry = xpath.parse("//*:POS/*:Source/@ISOCountry").evaluate(credential);
		if (!isEmpty(ISOCountry)) source.setISOCountry(ISOCountry);

		String ISOCurrency = xpath.parse("//*:POS/*:Source/@ISOCurrency").evaluate(credential);
		if (!isEmpty(ISOCurrency)) source.setISOCurrency(ISOCurrency);

		String airlineVendorID = xpath.parse("//*:POS/*:Source/@AirlineVendorID").evaluate(credential);
		if (!isEmpty(airlineVendorID)) source.setAirlineVendorID(airlineVendorID);

		String airportCode = xpath.parse("//*:POS/*:Source/@AirportCode").evaluate(credential);
		if (!isEmpty(airportCode)) source.setAirportCode(airportCode);		
		
		//Set subelement RequestorID
		RequestorID requestorID = new RequestorID();
		if (!isEmpty(xpath.parse("//*:POS/*:Source/*:RequestorID/@Type").evaluate(credential))) requestorID.setType(xpath.parse("//*:POS/*:Source/*:RequestorID/@Type").evaluate(credential));
		if (!isEmpty(xpath.parse("//*:POS/*:Source/*:RequestorID/@ID").evaluate(credential))) requestorID.setID(xpath.parse("//*:POS/*:Source/*:RequestorID/@ID").evaluate(credential));
		if (!isEmpty(xpath.parse("//*:POS/*:Source/*:RequestorID/@URL").evaluate(credential))) requestorID.setURL(xpath.parse("//*:POS/*:Source/*:RequestorID/@URL").evaluate(credential));
		source.setRequestorID(requestorID);
		
		//Set optional subelement BookingChannel		
		if (!isEmpty(xpath.parse("//*:POS/*:Source/*:BookingChannel/@Type").evaluate(credential))) {
			BookingChannel bookingChannel = new BookingChannel();
			if (!isEmpty(xpath.parse("//*:POS/*:Source/*:BookingChannel/@Type").evaluate(credential))) bookingChannel.setType(xpath.parse("//*:POS/*:Source/*:BookingChannel/@Type").evaluate(credential));
			// Primary is set true only for the exact string "1"; any other value, such as "true",
			// leaves it at its default.
			if (!isEmpty(xpath.parse("//*:POS/*:Source/*:BookingChannel/@Primary").evaluate(credential)) && xpath.parse("//*:POS/*:Source/*:BookingChannel/@Primary").evaluate(credential).equals("1")) bookingChannel.setPrimary(true);
			source.setBookingChannel(bookingChannel);
		}
		
		//Return
		return source;
	}

	
	private static TPAExtensions parseTPAExtensions(Object credential) throws XPathExpressionException {
		//Optional field
		if (isEmpty(xpath.parse("//*:POS/*:TPA_Extensions/*:Provider").evaluate(credential))) return null;
		
		//Create
		TPAExtensions tpaExtensions = new TPAExtensions();
		
		Provider provider = new Provider();
		tpaExtensions.setProvider(provider);
		
		String name = xpath.parse("//*:POS/*:TPA_Extensions/*:Provider/*:Name").evaluate(credential);
		if (!isEmpty(name)) provider.setName(name);

		String system = xpath.parse("//*:POS/*:TPA_Extensions/*:Provider/*:System").evaluate(credential);
		if (!isEmpty(system)) provider.setSystem(system);

		String userid = xpath.parse("//*:POS/*:TPA_Extensions/*:Provider/*:Userid").evaluate(credential);
		if (!isEmpty(userid)) provider.setUserid(userid);

		String password = xpath.parse("//*:POS/*:TPA_Extensions/*:Provider/*:Password").evaluate(credential);
		if (!isEmpty(password)) provider.setPassword(password);
		
		return tpaExtensions;
	}	
	
	
	/**
	 * Both null and "" count as empty; a whitespace-only value counts as present and is copied.
	 */
	private static boolean isEmpty(String value) {
		return value==null || "".equals(value);
	}

	
	/**
	 * One builder is shared by every static method, and each expression is parsed again on every
	 * call.
	 */
	private static XBobPathBuilder xpath = XBobPathBuilder.newInstance();
}
