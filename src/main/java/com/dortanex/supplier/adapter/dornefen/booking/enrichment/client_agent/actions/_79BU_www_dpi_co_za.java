/*
 * Enriches an air booking request in place: it appends a fixed FT-A invoice remark, then an FT-O
 * invoice remark carrying the order number when the booking instruction has one, and finally sets
 * the PNR queue to 79BU/67 in the TPA extensions. Missing containers are created on the way so the
 * adds cannot hit null. When the air book request or its traveller info is absent, nothing is
 * added and only a warning is logged. The same request object is returned, now changed.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dornefen.wstravelbuild.ArrayOfSpecialRemark;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.PNRData;
import com.dornefen.wstravelbuild.Queue;
import com.dornefen.wstravelbuild.SpecialRemark;
import com.dornefen.wstravelbuild.SpecialRemarkRemarkType;
import com.dornefen.wstravelbuild.SpecialReqDetails;
import com.dornefen.wstravelbuild.TPAExtensions;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This EnrichAction applies Air enhancing info: DI entries for debtor D10048 and a queue entry on 79BU/67.
 */
public class _79BU_www_dpi_co_za implements EnrichmentAction {
    private static final Logger logger = Logger.getLogger(_79BU_www_dpi_co_za.class.getName());

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest req) {

        // The booking request is edited directly rather than copied, so each change below shows in
        // the object the caller already holds.
        OTATravelItineraryRQ rq = req.getDornefenBookingRequest();
        logger.log(Level.FINER, "Applying DI entries enrichment (79BU/http://www.client.example) to request: " + req.getBookingInstruction());
        // Both the air book request and its traveller info must be present; without either there
        // is nowhere to put the remarks, so the queue entry is skipped too.
        if (rq.getOTAAirBookRQ() != null && rq.getOTAAirBookRQ().getTravelerInfo() != null) {
            // Add FT-A Entry
            if (rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails() == null) {
                // Created only when absent, so special request details already on the request are
                // kept.
                rq.getOTAAirBookRQ().getTravelerInfo().setSpecialReqDetails(new SpecialReqDetails());
            }
            if (rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks() == null) {
                // Made on demand so that the add calls below always have a list to append to.
                rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().setSpecialRemarks(new ArrayOfSpecialRemark());
            }

            logger.log(Level.FINER, "Adding FT-A DI entry");
            SpecialRemark specialRemark = new SpecialRemark();
            specialRemark.setRemarkType(SpecialRemarkRemarkType.INVOICE);
            specialRemark.setText("FT-A*D10048 C*DP1 S*350EA/S01/N D*N");
            // Appended after any remarks already there; applying this action twice to the same
            // request would add the FT-A remark twice.
            rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark().add(specialRemark);

            // Add FT-O entry
            String orderNumber = getOrderNumber(req);
            // With an order number such as "A123" the remark text becomes "FT-O*A123"; with none,
            // the FT-A remark and the queue entry still go ahead.
            if (orderNumber != null) {
                logger.log(Level.FINER, "Adding order number DI entry");
                specialRemark = new SpecialRemark();
                specialRemark.setRemarkType(SpecialRemarkRemarkType.INVOICE);
                specialRemark.setText("FT-O*" + orderNumber);
                rq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getSpecialRemarks().getSpecialRemark().add(specialRemark);
            } else {
                logger.warning("Request does not contain an order number, unable to build DI entry");
            }

            // Add Queue Entry - Tag,79BU,67
            logger.log(Level.FINER, "Adding TAG/CLIENT Queue entry");
            // TPA extensions and their PNR data are created only when absent, keeping any values
            // already set on them.
            if (rq.getTPAExtensions() == null) {
                rq.setTPAExtensions(new TPAExtensions());
            }
            if (rq.getTPAExtensions().getPNRData() == null) {
                rq.getTPAExtensions().setPNRData(new PNRData());
            }
            Queue q = new Queue();
            q.setPseudoCityCode("79BU");
            q.setQueueNumber("67");
            // setQueue replaces any queue already in the PNR data rather than adding a second one.
            rq.getTPAExtensions().getPNRData().setQueue(q);

        } else {
            logger.warning("Request message does not contain Traveller info, unable to enrich with DI entries");
        }

        // Returned whether or not enrichment took place, so callers always get the same request
        // object back.
        return rq;
    }

    /**
     * Walks request, booking instruction and order, returning null as soon as any of them is
     * missing; the order number itself may also be null, and the caller treats both cases alike.
     */
    private String getOrderNumber(EnrichmentRequest req) {

        if(req != null && req.getBookingInstruction() != null && req.getBookingInstruction().getOrder() != null) {
            return req.getBookingInstruction().getOrder().getOrderNumber();
        }

        return null;
    }
}
