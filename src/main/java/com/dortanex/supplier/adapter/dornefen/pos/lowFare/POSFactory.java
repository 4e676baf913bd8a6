/*
 * Reads a low-fare search credential through namespaced XPath queries and assembles a POS, price
 * request information and travel preferences into a CredentialResponse. buildPOS calls
 * parseSource, parseTPAExtensions, parsePriceRequestInformation and parseTravelPreferences in that
 * order. Each parser creates its own XPath builder, runs expressions that carry an xmlns
 * declaration for the ota prefix, and uses isEmpty so that only non-empty results are set. An
 * exception in the Source, TPA extensions or travel preferences parser aborts the whole build.
 * Failures while parsing price request information are swallowed inside that parser.
 */
package com.dortanex.supplier.adapter.dornefen.pos.lowFare;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;
import com.dornefen.wslowfare.BookingChannel;
import com.dornefen.wslowfare.Name;
import com.dornefen.wslowfare.NegotiatedFareCode;
import com.dornefen.wslowfare.POS;
import com.dornefen.wslowfare.PriceRequestInformation;
import com.dornefen.wslowfare.PriceRequestInformationPricingSource;
import com.dornefen.wslowfare.Provider;
import com.dornefen.wslowfare.RequestorID;
import com.dornefen.wslowfare.Source;
import com.dornefen.wslowfare.TPAExtensions;
import com.dornefen.wslowfare.TravelPreferences;
import com.dornefen.wslowfare.VendorPref;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

public class POSFactory {
    
    /**
     * A null credential yields null rather than an empty response; otherwise all four parsers run
     * and fill the response.
     */
    public static CredentialResponse buildPOS(Object credential) {
        CredentialResponse credentialResponse = new CredentialResponse();
        if (credential == null) {
            return null;
        }      
        // XPathExpressionException from the three throwing parsers is a subclass of
        // XPathException, so it reaches this catch, is printed and rethrown unchecked, and the
        // half-filled response is discarded.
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

    /**
     * Starts from a default currency code and replaces each field only when its attribute under
     * TravelerInfoSummary/PriceRequestInformation evaluates non-empty.
     */
    private static PriceRequestInformation parsePriceRequestInformation(Object credential) {
        XBobPathBuilder xpath = XBobPathBuilder.newInstance();
        PriceRequestInformation priceRequestInformation = new PriceRequestInformation();
        // This default stays when the CurrencyCode attribute is empty, or when building or
        // evaluating that first query throws.
        priceRequestInformation.setCurrencyCode("ZAR");
        try {
            String currencyCode = xpath.parse("//ota:TravelerInfoSummary/ota:PriceRequestInformation/@CurrencyCode{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
            if (!isEmpty(currencyCode)) {
                priceRequestInformation.setCurrencyCode(currencyCode);
            }
            String negotiatedFaresOnly = xpath.parse("//ota:TravelerInfoSummary/ota:PriceRequestInformation/@NegotiatedFaresOnly{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
            if (!isEmpty(negotiatedFaresOnly)) {
                // Boolean.parseBoolean gives true only for "true" in any letter case, so a
                // non-empty value such as "1" or "yes" sets the flag to false rather than leaving
                // it unset.
                priceRequestInformation.setNegotiatedFaresOnly(Boolean.parseBoolean(negotiatedFaresOnly));
            }
            String pricingSource = xpath.parse("//ota:TravelerInfoSummary/ota:PriceRequestInformation/@PricingSource{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
            if (!isEmpty(pricingSource)) {
                // If fromValue throws for the given text, control jumps to the catch below, and
                // the secondary-code step is skipped.
                priceRequestInformation.setPricingSource(PriceRequestInformationPricingSource.fromValue(pricingSource));
            }
            String secondaryCode = xpath.parse("//ota:TravelerInfoSummary/ota:PriceRequestInformation/ota:NegotiatedFareCode/@SecondaryCode{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
            if (!isEmpty(secondaryCode)) {
                NegotiatedFareCode nf = new NegotiatedFareCode();
                nf.setSecondaryCode(secondaryCode);
                // At most one NegotiatedFareCode, holding only the secondary code, is added per
                // call.
                priceRequestInformation.getNegotiatedFareCode().add(nf);
            }
        } catch (Exception e) {
            // Any exception from the builder, an evaluation or fromValue is printed and swallowed.
            // The caller then gets the object with whatever fields were set before the failure.
            e.printStackTrace();
        }
        return priceRequestInformation;
    }
    
    /**
     * Each Source attribute is evaluated once and set only when non-empty, so an empty result
     * leaves that field at the Source default.
     */
    private static Source parseSource(Object credential) throws XPathExpressionException {
        XBobPathBuilder xpath = XBobPathBuilder.newInstance();
        Source source = new Source();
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
        
        // The RequestorID is attached unconditionally, so it is present even when Type, ID and URL
        // all evaluate empty; each non-empty attribute is evaluated a second time to get the value
        // to set.
        RequestorID requestorID = new RequestorID();
        if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@Type{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential))) {
            requestorID.setType(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@Type{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential));
        }
        if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@ID{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential))) {
            requestorID.setID(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@ID{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential));
        }
        if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@URL{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential))) {
            requestorID.setURL(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@URL{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential));
        }
        source.setRequestorID(requestorID);
        // The BookingChannel is created and attached only when its Type attribute is non-empty, so
        // Type is always set inside this block.
        if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Type{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential))) {
            BookingChannel bookingChannel = new BookingChannel();
            if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Type{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential))) {
                bookingChannel.setType(xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Type{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential));
            }
            if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Primary{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential))) {
                // Only the exact text "1" marks the channel primary. Any other non-empty value,
                // including "true", leaves Primary unset.
                if (xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Primary{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential).equals("1")) {                   
                    bookingChannel.setPrimary(true);
                }
            }
            source.setBookingChannel(bookingChannel);
        }
        return source;
    }

    /**
     * Returns null when the Provider element itself evaluates empty, leaving the POS without TPA
     * extensions. Otherwise the Provider is attached first, and each child element fills it only
     * when non-empty.
     */
    private static TPAExtensions parseTPAExtensions(Object credential) throws XPathExpressionException {
        XBobPathBuilder xpath = XBobPathBuilder.newInstance();
        if (!isEmpty(xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential))) {
            TPAExtensions tpaExtensions = new TPAExtensions();
            Provider provider = new Provider();           
            tpaExtensions.setProvider(provider);
            String nameValue = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Name{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
            if (!isEmpty(nameValue)) {
                Name name = new Name();
                name.setValue(nameValue);
                // Name is a list on Provider, so the single text value is wrapped in a Name object
                // and appended.
                provider.getName().add(name);
            }
            String system = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:System{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
            if (!isEmpty(system)) {
                provider.setSystem(system);
            }
            String userid = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Userid{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
            if (!isEmpty(userid)) {
                provider.setUserid(userid);
            }
            String password = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Password{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
            if (!isEmpty(password)) {
                provider.setPassword(password);
            }
            return tpaExtensions;
        }
        return null;
    }
    
    /**
     * Always returns a TravelPreferences object. It gets one VendorPref holding the Code attribute
     * when that attribute is non-empty, and no VendorPref otherwise.
     */
    private static TravelPreferences parseTravelPreferences(Object credential) throws XPathExpressionException {
        XBobPathBuilder xpath = XBobPathBuilder.newInstance();
        TravelPreferences travelPreferences = new TravelPreferences();
        String vendorPrefCode = xpath.parse("//ota:TravelPreferences/ota:VendorPref/@Code{xmlns:ota='http://dornefen.com/wsLowFare'}").evaluate(credential);
        if (!isEmpty(vendorPrefCode)) {
            VendorPref vendorPref = new VendorPref();
            vendorPref.setCode(vendorPrefCode);
            travelPreferences.getVendorPref().add(vendorPref) ;
        }
        return travelPreferences;
    }    

    /**
     * Treats null and the zero-length string alike; whitespace-only text counts as non-empty and
     * is set as it stands.
     */
    private static boolean isEmpty(String value) {
        return (value == null || "".equals(value));
    }

}
