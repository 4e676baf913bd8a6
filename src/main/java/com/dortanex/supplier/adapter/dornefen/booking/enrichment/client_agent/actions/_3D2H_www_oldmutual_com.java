/*
 * Adds invoice-type special remarks to the traveller info of the request's air booking. It adds an
 * order-number line when the booking instruction carries an order number, then the fixed lines
 * "FS-0-L0" and "FT-TOPUP-N0". If the air booking or its traveller info is absent, it logs a
 * warning and returns the request untouched. Otherwise it creates the special-request and remark
 * containers as needed. The order number is passed through padString to a fixed twelve characters
 * before it is embedded.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dornefen.wstravelbuild.ArrayOfSpecialRemark;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.SpecialRemark;
import com.dornefen.wstravelbuild.SpecialRemarkRemarkType;
import com.dornefen.wstravelbuild.SpecialReqDetails;

import java.util.logging.Level;
import java.util.logging.Logger;

public class _3D2H_www_oldmutual_com implements EnrichmentAction {

    private static final Logger logger = Logger.getLogger(_3D2H_www_oldmutual_com.class.getName());

    /**
     * Appended after the padded twelve-character order number to end the order-number remark text.
     */
    public static final String SECOND_DOTS_SEQUENCE   = " .................-";

    @Override
    public OTATravelItineraryRQ apply(final EnrichmentRequest request) {
        OTATravelItineraryRQ rq = request.getDornefenBookingRequest();

        logger.log(Level.FINER, "Applying DI entries enrichment (3D2H/http://www.client.example) to request: " + request.getBookingInstruction());
        // Without traveller info there is nowhere to attach remarks, so the method returns early
        // instead of building the air booking structure itself.
        if (rq.getOTAAirBookRQ() == null || rq.getOTAAirBookRQ().getTravelerInfo() == null) {
            logger.warning("Request message does not contain Traveller info, unable to enrich with DI entries");
            return rq;
        }

        if (rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails() == null)
            rq.getOTAAirBookRQ().getTravelerInfo().setSpecialReqDetails(new SpecialReqDetails());

        if (rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks() == null)
            rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().setSpecialRemarks(new ArrayOfSpecialRemark());

        SpecialRemark specialRemark = new SpecialRemark();

        // Order number DI entry, padded with dots to a fixed width
        String orderNumber = getOrderNumber(request);
        // A null order number skips only this remark; the two fixed remarks below are still added.
        if (orderNumber != null) {
            logger.log(Level.FINER, "Adding order number DI entry");
            specialRemark = new SpecialRemark();
            specialRemark.setRemarkType(SpecialRemarkRemarkType.INVOICE);
            // Example: " AB 123 " is trimmed to "AB 123", loses its space to become "AB123", and
            // is padded with seven dots to "AB123.......". The text is "FT-0307 B 103688
            // AB123......." followed by the trailer constant.
            specialRemark.setText("FT-0307 B 103688 " + padString(orderNumber, ".", 12) + SECOND_DOTS_SEQUENCE);
            rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark().add(specialRemark);
        } else {
            logger.warning("Request does not contain an order number, unable to build DI entry");
        }

        // These remarks are added on every call that passes the traveller check, after any
        // order-number remark. The list is appended to, so repeated calls duplicate them.
        specialRemark = new SpecialRemark();
        specialRemark.setRemarkType(SpecialRemarkRemarkType.INVOICE);
        specialRemark.setText("FS-0-L0");
        rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark().add(specialRemark);

        specialRemark = new SpecialRemark();
        specialRemark.setRemarkType(SpecialRemarkRemarkType.INVOICE);
        specialRemark.setText("FT-TOPUP-N0");
        rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark().add(specialRemark);

        return rq;
    }


    /**
     * Trims the input, removes every space, cuts it to maxLength and then appends ch until
     * maxLength is reached. Null or blank input yields maxLength copies of ch; a negative
     * maxLength makes substring throw.
     */
    public String padString(String orderNumber, String ch, int maxLength) {
        String retVal = "";
        if (orderNumber != null && orderNumber.trim().length() > 0)
            retVal = orderNumber.trim();

        // Only space characters are removed here; a tab inside the text survives, although trim
        // has already dropped whitespace at both ends.
        retVal = retVal.replaceAll(" ", "");
        // Example: "ORDER-1234567890" has sixteen characters and is cut to its first twelve,
        // "ORDER-123456", so the loop below adds nothing.
        if (retVal.length() > maxLength)
            retVal = retVal.substring(0, maxLength);

        while(retVal.length() < maxLength)
            retVal = retVal + ch;

        return retVal;
    }

    /**
     * Returns null when the request, its booking instruction or its order is missing, which makes
     * apply skip the order-number remark. An empty order number is not null, so it still yields a
     * remark whose order part is twelve dots.
     */
    private String getOrderNumber(final EnrichmentRequest request) {
        if (request == null || request.getBookingInstruction() == null || request.getBookingInstruction().getOrder() == null)
            return null;

        return request.getBookingInstruction().getOrder().getOrderNumber();
    }
}
