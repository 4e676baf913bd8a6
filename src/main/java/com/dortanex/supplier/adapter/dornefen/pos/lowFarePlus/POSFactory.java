/*
 * Turns a credential object into a CredentialResponse by running XPath queries in the wsLowFare
 * namespace through XBobPathBuilder. buildPOS calls parseSource and parseTPAExtensions to fill the
 * POS, then calls parsePriceRequestInformation and parseTravelPreferences. Each parser makes its
 * own builder and keeps the parts it produces independent of the others. XPath errors from
 * parseSource, parseTPAExtensions and parseTravelPreferences reach buildPOS and become a
 * RuntimeException. parsePriceRequestInformation catches every exception itself and returns
 * whatever it had built so far.
 */
package com.dortanex.supplier.adapter.dornefen.pos.lowFarePlus;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;
import com.dornefen.wslowfareplus.BookingChannel;
import com.dornefen.wslowfareplus.Name;
import com.dornefen.wslowfareplus.NegotiatedFareCode;
import com.dornefen.wslowfareplus.POS;
import com.dornefen.wslowfareplus.PriceRequestInformation;
import com.dornefen.wslowfareplus.PriceRequestInformationPricingSource;
import com.dornefen.wslowfareplus.Provider;
import com.dornefen.wslowfareplus.RequestorID;
import com.dornefen.wslowfareplus.Source;
import com.dornefen.wslowfareplus.TPAExtensions;
import com.dornefen.wslowfareplus.TravelPreferences;
import com.dornefen.wslowfareplus.VendorPref;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

/**
 * Builds the dornefen low-fare-plus request parts from a credential using XPath queries bound to
 * the wsLowFare namespace. A null or empty query result leaves the matching field unset.
 */
public class POSFactory {

	/**
	 * Builds the whole response, or returns null when the credential is null; callers must handle
	 * both a null result and an unchecked failure.
	 */
	public static CredentialResponse buildPOS(Object credential) {

		CredentialResponse credentialResponse = new CredentialResponse();

		// A null credential yields null, not an empty response, so the holder made just above is
		// discarded.
		if (credential == null) {
			return null;
		}

		try {

			POS pos = new POS();
			pos.setSource(parseSource(credential));
			pos.setTPAExtensions(parseTPAExtensions(credential));
			credentialResponse.setPos(pos);

			credentialResponse.setPriceRequestInformation(parsePriceRequestInformation(credential));
			credentialResponse.setTravelPreferences(parseTravelPreferences(credential));

			return credentialResponse;
		} catch (XPathException e) {
			e.printStackTrace();
			throw new RuntimeException("XPath parsing failed", e);
		}
	}

	private static PriceRequestInformation parsePriceRequestInformation(Object credential) {

		XBobPathBuilder xpath = XBobPathBuilder.newInstance();
		PriceRequestInformation priceRequestInformation = new PriceRequestInformation();
		
		// Set before the query so the currency stays ZAR whenever the credential has no
		// CurrencyCode attribute or the query fails.
		priceRequestInformation.setCurrencyCode("ZAR");

		try {
			String currencyCode = xpath.parse("//ota:TravelerInfoSummary/ota:PriceRequestInformation/@CurrencyCode{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
			if (!isEmpty(currencyCode)) {
				priceRequestInformation.setCurrencyCode(currencyCode);
			}
			
		
			String negotiatedFaresOnly = xpath.parse("//ota:TravelerInfoSummary/ota:PriceRequestInformation/@NegotiatedFaresOnly{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
			if (!isEmpty(negotiatedFaresOnly)) {
				// parseBoolean treats only "true" in any letter case as true; a value such as "1"
				// or "yes" sets the flag to false rather than leaving it unset.
				priceRequestInformation.setNegotiatedFaresOnly(Boolean.parseBoolean(negotiatedFaresOnly));
			}

			String pricingSource = xpath.parse("//ota:TravelerInfoSummary/ota:PriceRequestInformation/@PricingSource{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
			if (!isEmpty(pricingSource)) {
				// If fromValue rejects the text, the catch below ends the method, so the
				// negotiated fare code that follows is never read.
				priceRequestInformation.setPricingSource(PriceRequestInformationPricingSource.fromValue(pricingSource));
			}


			String code = xpath.parse("//ota:TravelerInfoSummary/ota:PriceRequestInformation/ota:NegotiatedFareCode/@Code{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
			String secondaryCode = xpath.parse("//ota:TravelerInfoSummary/ota:PriceRequestInformation/ota:NegotiatedFareCode/@SecondaryCode{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
			// One NegotiatedFareCode is added when either attribute is present, holding only the
			// attributes that were found. For example, Code "ABC" with no SecondaryCode gives one
			// entry with just the code.
			if (!isEmpty(secondaryCode) || !isEmpty(code)) {
				NegotiatedFareCode nf = new NegotiatedFareCode();
				if (!isEmpty(secondaryCode)) {
					nf.setSecondaryCode(secondaryCode);
				}
				if (!isEmpty(code)) {
					nf.setCode(code);
				}

				priceRequestInformation.getNegotiatedFareCode().add(nf);
			}


		} catch (Exception e) {
			e.printStackTrace();
		}

		return priceRequestInformation;
	}

	private static Source parseSource(Object credential) throws XPathExpressionException {

		XBobPathBuilder xpath = XBobPathBuilder.newInstance();
		Source source = new Source();

		// Each Source attribute is copied only when its query returns text, leaving the remaining
		// setters uncalled.
		String agentSine = xpath.parse("//ota:POS/ota:Source/@AgentSine{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
		if (!isEmpty(agentSine)) {
			source.setAgentSine(agentSine);
		}

		String pseudoCityCode = xpath.parse("//ota:POS/ota:Source/@PseudoCityCode{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
		if (!isEmpty(pseudoCityCode)) {
			source.setPseudoCityCode(pseudoCityCode);
		}

		String ISOCountry = xpath.parse("//ota:POS/ota:Source/@ISOCountry{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
		if (!isEmpty(ISOCountry)) {
			source.setISOCountry(ISOCountry);
		}

		String ISOCurrency = xpath.parse("//ota:POS/ota:Source/@ISOCurrency{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
		if (!isEmpty(ISOCurrency)) {
			source.setISOCurrency(ISOCurrency);
		}

		String airlineVendorID = xpath.parse("//ota:POS/ota:Source/@AirlineVendorID{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
		if (!isEmpty(airlineVendorID)) {
			source.setAirlineVendorID(airlineVendorID);
		}

		String airportCode = xpath.parse("//ota:POS/ota:Source/@AirportCode{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
		if (!isEmpty(airportCode)) {
			source.setAirportCode(airportCode);
		}

		// Parse RequestorID
		RequestorID requestorID = new RequestorID();
		// Every attribute is queried twice, once for the test and once for the value, so both
		// calls must use the same expression.
		if(!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@Type{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential)))
			requestorID.setType(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@Type{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential)); 
		if(!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@ID{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential)))
			requestorID.setID(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@ID{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential)); 
		if(!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@URL{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential)))
			requestorID.setURL(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@URL{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential)); 
		// The RequestorID is attached even when none of its attributes were found, so the Source
		// always carries one.
		source.setRequestorID(requestorID);

		// Parse BookingChannel
		if(!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Type{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential))){
			// A BookingChannel is created only when its Type attribute is present; without Type,
			// Primary is ignored entirely.
			BookingChannel bookingChannel = new BookingChannel();
			if(!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Type{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential)))
				bookingChannel.setType(xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Type{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential));
			if(!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Primary{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential))){
				// Primary becomes true only for the exact text "1"; "true", "0" or any other value
				// leave it unset.
				if(xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Primary{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential).equals("1"))
					bookingChannel.setPrimary(true);
			}

			source.setBookingChannel(bookingChannel);
		}


		return source;
	}

	private static TPAExtensions parseTPAExtensions(Object credential) throws XPathExpressionException {

		XBobPathBuilder xpath = XBobPathBuilder.newInstance();

		// Parse TPA_Extensions with Provider
		if(isEmpty(xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential))){
			// With no Provider text, the POS gets no TPA extensions at all, and Name, System,
			// Userid and Password are never queried.
			return null;
		}else{
			TPAExtensions tpaExtensions = new TPAExtensions();
			Provider provider = new Provider();
			tpaExtensions.setProvider(provider);

			String providerName = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Name{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
			if(!isEmpty(providerName)){
				Name name = new Name();
				name.setValue(providerName);
				// At most one Name is added, taken from the text the Name query returns.
				provider.getName().add(name);
			}

			String system = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:System{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
			if(!isEmpty(system)){
				provider.setSystem(system);
			}

			String userid = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Userid{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
			if(!isEmpty(userid)){
				provider.setUserid(userid);
			}

			String password = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Password{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
			if(!isEmpty(password)){
				// The password is copied as returned by the query, with no trimming or decoding.
				provider.setPassword(password);
			}

			return tpaExtensions;
		}
	}

	private static TravelPreferences parseTravelPreferences(Object credential) throws XPathExpressionException {
		XBobPathBuilder xpath = XBobPathBuilder.newInstance();

		TravelPreferences travelPreferences = new TravelPreferences();

		// Only the Code attribute of VendorPref is read, and at most one VendorPref is added.
		String vendorPrefCode = xpath.parse("//ota:TravelPreferences/ota:VendorPref/@Code{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential); 
		if(!isEmpty(vendorPrefCode)){
			VendorPref vendorPref = new VendorPref();
			vendorPref.setCode(vendorPrefCode);
			travelPreferences.getVendorPref().add(vendorPref);
		}

		// The result is never null; with no vendor code it is returned with an empty vendor
		// preference list.
		return travelPreferences;
	}

	private static boolean isEmpty(String value) {
		// Only null and the zero-length string count as empty, so whitespace such as " " is
		// treated as a real value and copied.
		return (value == null || "".equals(value));
	}
}
