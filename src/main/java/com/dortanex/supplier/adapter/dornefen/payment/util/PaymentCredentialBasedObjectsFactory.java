/*
 * Turns a credential object into a ticket-issuing POS by running XPath queries against it, or
 * passes the credential through when it already is a POS. buildPaymentPOS fills a new POS from
 * parseSource and parseTPAExtensions, which share the class's static XPath builder and logger.
 * Each query selects elements by local-name(), so the credential's namespace prefixes do not
 * affect matching, and every result is copied onto the POS without any emptiness check.
 */
package com.dortanex.supplier.adapter.dornefen.payment.util;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;
import com.dornefen.wsissueticket.POS;
import com.dornefen.wsissueticket.Provider;
import com.dornefen.wsissueticket.RequestorID;
import com.dornefen.wsissueticket.Source;
import com.dornefen.wsissueticket.TPAExtensions;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

public class PaymentCredentialBasedObjectsFactory {

	/**
	 * Returns null for a null credential and the same instance for a POS; any other object is used
	 * as the context that each XPath expression is evaluated against.
	 */
	public static POS buildPaymentPOS(Object credential) {
		logger.log(Level.FINER, "Building POS (credential) for payment from: " + credential);
		if (credential == null) {
			return null;
		}
		if (credential instanceof POS) {
			// Somebody gave us a com.dornefen.wsissueticket.POS object, so we'll just return it
			logger.log(Level.FINER, "Credential is already a Java POS object, returning as-is");
			return (POS) credential;
		} 		
		// The helpers throw XPathExpressionException, a subclass of XPathException, so a failing
		// query lands in this catch and is rethrown unchecked; no partly built POS is ever
		// returned.
		try {
			POS pos = new POS();
			pos.setSource(parseSource(credential));
			pos.setTPAExtensions(parseTPAExtensions(credential));
			return pos;
		} catch (XPathException e) {
			throw new RuntimeException("XPath parsing failed", e);
		}		
		
	}
	
    private static TPAExtensions parseTPAExtensions(Object credential) throws XPathExpressionException {
    	logger.log(Level.FINER, "Parsing  TPAExtensions (credential) for payment from: " + credential);
    	TPAExtensions tpaExtensions = new TPAExtensions();
    	Provider provider = new Provider();
    	// Name, System, Userid and Password are child elements of POS/TPA_Extensions/Provider,
    	// read with one query each and set on the Provider as returned.
    	provider.setName(xpBuilder.parse("//*[local-name() = 'POS']/*[local-name() = 'TPA_Extensions']/*[local-name() = 'Provider']/*[local-name() = 'Name']").evaluate(credential));
    	provider.setSystem(xpBuilder.parse("//*[local-name() = 'POS']/*[local-name() = 'TPA_Extensions']/*[local-name() = 'Provider']/*[local-name() = 'System']").evaluate(credential));
    	provider.setUserid(xpBuilder.parse("//*[local-name() = 'POS']/*[local-name() = 'TPA_Extensions']/*[local-name() = 'Provider']/*[local-name() = 'Userid']").evaluate(credential));
    	provider.setPassword(xpBuilder.parse("//*[local-name() = 'POS']/*[local-name() = 'TPA_Extensions']/*[local-name() = 'Provider']/*[local-name() = 'Password']").evaluate(credential));
    	tpaExtensions.setProvider(provider);
		return tpaExtensions;
	}

	private static Source parseSource(Object credential) throws XPathExpressionException {
	  	logger.log(Level.FINER, "Parsing  Source (credential) for payment from: " + credential);
    	Source source = new Source();
    	// These three fields are attributes of POS/Source itself, while the RequestorID Type and
    	// ID below are attributes of its RequestorID child element.
    	source.setPseudoCityCode(xpBuilder.parse("//*[local-name() = 'POS']/*[local-name() = 'Source']/@PseudoCityCode").evaluate(credential));
    	source.setISOCurrency(xpBuilder.parse("//*[local-name() = 'POS']/*[local-name() = 'Source']/@ISOCurrency").evaluate(credential));
    	source.setISOCountry(xpBuilder.parse("//*[local-name() = 'POS']/*[local-name() = 'Source']/@ISOCountry").evaluate(credential));
    	RequestorID requestorID = new RequestorID();
    	requestorID.setType(xpBuilder.parse("//*[local-name() = 'POS']/*[local-name() = 'Source']/*[local-name() = 'RequestorID']/@Type").evaluate(credential));
    	requestorID.setID(xpBuilder.parse("//*[local-name() = 'POS']/*[local-name() = 'Source']/*[local-name() = 'RequestorID']/@ID").evaluate(credential));	
    	source.setRequestorID(requestorID);
    	return source;    	
	}

	private static Logger logger = Logger.getLogger(PaymentCredentialBasedObjectsFactory.class.getName());
	/**
	 * Initialized when the class loads, so it exists before any static method runs; both parsers
	 * parse every expression through this one shared instance.
	 */
	private static XBobPathBuilder xpBuilder = XBobPathBuilder.newInstance();

}
