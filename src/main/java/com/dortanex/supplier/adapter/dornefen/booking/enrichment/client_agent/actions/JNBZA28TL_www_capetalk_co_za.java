/*
 * Runs the shared enricher on the request first, then appends one fixed remark to the traveller
 * remarks of the air booking in the object that enricher returned. The traveller-info containers
 * are created when missing. Without an air booking or traveller info, the enriched request is
 * returned and only a warning is logged.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions.shared.TourvestAmadeusEnricher;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.Remark;
import com.dornefen.wstravelbuild.Remarks;
import com.dornefen.wstravelbuild.SpecialReqDetails;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JNBZA28TL_www_capetalk_co_za implements EnrichmentAction {
    private static final Logger logger = Logger.getLogger(JNBZA28TL_www_capetalk_co_za.class.getName());
    private static final TourvestAmadeusEnricher TOURVEST_AMADEUS_ENRICHER = new TourvestAmadeusEnricher();

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        // Working on the returned object keeps anything the shared enricher added ahead of the
        // remark appended below.
        OTATravelItineraryRQ otaReq = TOURVEST_AMADEUS_ENRICHER.apply(request);

        if ((otaReq.getOTAAirBookRQ() != null) && (otaReq.getOTAAirBookRQ().getTravelerInfo() != null)) {

            // These are created on demand so the add below cannot hit a null container.
            if (otaReq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails() == null) {
                otaReq.getOTAAirBookRQ().getTravelerInfo().setSpecialReqDetails(new SpecialReqDetails());
            }

            if (otaReq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getRemarks() == null) {
                otaReq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().setRemarks(new Remarks());
            }

            logger.log(Level.FINER, "Adding CAPE TALK -specific DI entries to message");

            Remark remark = new Remark();
            remark.setValue("*ACECLN-ZA00000936");
            // The literal is the same on every call, so applying the action twice leaves two
            // identical remarks.
            otaReq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getRemarks().getRemark().add(remark);

        } else {
            logger.log(Level.WARNING, "Request message does not contain Traveller info, unable to enrich");
        }

        return otaReq;
    }

}
