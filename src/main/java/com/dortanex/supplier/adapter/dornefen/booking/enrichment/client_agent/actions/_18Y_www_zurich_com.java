/*
 * Sets a queue instruction on the booking's PNR data, with pseudo city code "5E77" and queue
 * number "77". It first creates the extension and PNR-data containers when they are absent. It
 * then returns the same request object it changed in place.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.PNRData;
import com.dornefen.wstravelbuild.Queue;
import com.dornefen.wstravelbuild.TPAExtensions;

import java.util.logging.Level;
import java.util.logging.Logger;

public class _18Y_www_zurich_com implements EnrichmentAction {

    private static final Logger logger = Logger.getLogger(_18Y_www_zurich_com.class.getName());

    @Override
    public OTATravelItineraryRQ apply(final EnrichmentRequest request) {
        logger.log(Level.FINER, "Adding International SOS queue instruction for Acme/Globex");
        final OTATravelItineraryRQ rq = request.getDornefenBookingRequest();
        if (rq.getTPAExtensions() == null)
            rq.setTPAExtensions(new TPAExtensions());

        if (rq.getTPAExtensions().getPNRData() == null)
            rq.getTPAExtensions().setPNRData(new PNRData());

        final Queue q = new Queue();
        q.setPseudoCityCode("5E77");
        q.setQueueNumber("77");

        // This sets rather than appends, so any queue already held in the PNR data is overwritten,
        // and calling the action twice still leaves a single queue.
        rq.getTPAExtensions().getPNRData().setQueue(q);
        return rq;
    }

}
