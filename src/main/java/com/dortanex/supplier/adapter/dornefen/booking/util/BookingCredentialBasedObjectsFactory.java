/*
 * Builds a POS element for booking from an opaque credential object by evaluating a fixed set of
 * XPath expressions against it. buildBookingPOS is the only entry point. It fills one Source with
 * pseudo city code, currency, country and requestor identity, plus a TPA extension with provider
 * details, all through one shared static path builder.
 */
package com.dortanex.supplier.adapter.dornefen.booking.util;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;
import com.dornefen.wstravelbuild.POS;
import com.dornefen.wstravelbuild.Provider;
import com.dornefen.wstravelbuild.RequestorID;
import com.dornefen.wstravelbuild.Source;
import com.dornefen.wstravelbuild.TPAExtensions;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

/**
 * Creates transit objects under new booking credentials
 *
 */
public class BookingCredentialBasedObjectsFactory {


    public static POS buildBookingPOS(Object credential) {
        // Null gives null, and a credential that is already a POS is passed through unchanged, so
        // no XPath evaluation runs for either.
        if (credential == null) return null;
        if(credential instanceof  POS) return (POS) credential; // the credential may already be a POS instead of an opaque object
        try {
            POS pos = new POS();
            // The POS ends up with exactly one Source. The source is parsed before the extensions,
            // so an error there means the extensions are never evaluated.
            pos.getSource().add(parseSource(credential));
            pos.setTPAExtensions(parseTPAExtensions(credential));
            return pos;
        } catch (XPathException e) {
            // Checked XPath failures become unchecked, so callers see a RuntimeException wrapping
            // the original cause.
            throw new RuntimeException("XPath parsing failed", e);
        }
    }


    private static TPAExtensions parseTPAExtensions(Object credential) throws XPathExpressionException {
        TPAExtensions tpaExtensions = new TPAExtensions();
        Provider provider = new Provider();
        // Every expression string ends with brace-delimited declarations binding the tt and
        // ttBuild prefixes, which the builder parses together with the path. The leading //
        // matches the element anywhere in the credential.
        provider.setName(xpathBuilder.parse("" +
                "//ttBuild:POS/ttBuild:TPA_Extensions/ttBuild:Provider/ttBuild:Name" +
                "{xmlns:tt='http://dornefen.com/wsLowFare'}" +
                "{xmlns:ttBuild='http://dornefen.com/wsTravelBuild'}").evaluate(credential));
        provider.setSystem(xpathBuilder.parse("" +
                "//ttBuild:POS/ttBuild:TPA_Extensions/ttBuild:Provider/ttBuild:System" +
                "{xmlns:tt='http://dornefen.com/wsLowFare'}" +
                "{xmlns:ttBuild='http://dornefen.com/wsTravelBuild'}").evaluate(credential));
        provider.setUserid(xpathBuilder.parse("" +
                "//ttBuild:POS/ttBuild:TPA_Extensions/ttBuild:Provider/ttBuild:Userid" +
                "{xmlns:tt='http://dornefen.com/wsLowFare'}" +
                "{xmlns:ttBuild='http://dornefen.com/wsTravelBuild'}").evaluate(credential));
        provider.setPassword(xpathBuilder.parse("" +
                "//ttBuild:POS/ttBuild:TPA_Extensions/ttBuild:Provider/ttBuild:Password" +
                "{xmlns:tt='http://dornefen.com/wsLowFare'}" +
                "{xmlns:ttBuild='http://dornefen.com/wsTravelBuild'}").evaluate(credential));
        tpaExtensions.setProvider(provider);
        return tpaExtensions;
    }

    private static Source parseSource(Object credential) throws XPathExpressionException {
        Source source = new Source();
        // PseudoCityCode, ISOCurrency and ISOCountry are read as attributes of the Source element,
        // not as child elements.
        source.setPseudoCityCode(xpathBuilder.parse("" +
                "//ttBuild:POS/ttBuild:Source/@PseudoCityCode" +
                "{xmlns:tt='http://dornefen.com/wsLowFare'}" +
                "{xmlns:ttBuild='http://dornefen.com/wsTravelBuild'}").evaluate(credential));
        source.setISOCurrency(xpathBuilder.parse("" +
                "//ttBuild:POS/ttBuild:Source/@ISOCurrency" +
                "{xmlns:tt='http://dornefen.com/wsLowFare'}" +
                "{xmlns:ttBuild='http://dornefen.com/wsTravelBuild'}").evaluate(credential));
        source.setISOCountry(xpathBuilder.parse("" +
                "//ttBuild:POS/ttBuild:Source/@ISOCountry" +
                "{xmlns:tt='http://dornefen.com/wsLowFare'}" +
                "{xmlns:ttBuild='http://dornefen.com/wsTravelBuild'}").evaluate(credential));
        // The requestor's Type and ID come from attributes of the RequestorID child of Source.
        RequestorID requestorID = new RequestorID();
        requestorID.setType(xpathBuilder.parse("" +
                "//ttBuild:POS/ttBuild:Source/ttBuild:RequestorID/@Type" +
                "{xmlns:tt='http://dornefen.com/wsLowFare'}" +
                "{xmlns:ttBuild='http://dornefen.com/wsTravelBuild'}").evaluate(credential));
        requestorID.setID(xpathBuilder.parse("" +
                "//ttBuild:POS/ttBuild:Source/ttBuild:RequestorID/@ID" +
                "{xmlns:tt='http://dornefen.com/wsLowFare'}" +
                "{xmlns:ttBuild='http://dornefen.com/wsTravelBuild'}").evaluate(credential));
        source.setRequestorID(requestorID);
        return source;
    }

    /**
     * Expressions are parsed again on each call rather than held as fields.
     */
    private static XBobPathBuilder xpathBuilder = XBobPathBuilder.newInstance();

}
