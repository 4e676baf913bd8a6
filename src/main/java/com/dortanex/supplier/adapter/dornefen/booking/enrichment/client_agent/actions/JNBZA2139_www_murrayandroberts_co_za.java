/*
 * Builds one remark string from fixed codes plus optional order and cost-allocation data, then
 * appends it to the traveller remarks of the request's air booking part. The request object is
 * changed in place and the same object is returned. When the air booking or its traveller info is
 * missing, the request comes back untouched and a warning is logged.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dortanex.transit._2008a.corporate.CompanyCostAllocation;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.Remark;
import com.dornefen.wstravelbuild.Remarks;
import com.dornefen.wstravelbuild.SpecialReqDetails;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JNBZA2139_www_murrayandroberts_co_za implements EnrichmentAction {
    private static final Logger logger = Logger.getLogger(JNBZA2139_www_murrayandroberts_co_za.class.getName());

    @Override
    public OTATravelItineraryRQ apply(EnrichmentRequest request) {
        OTATravelItineraryRQ otaReq = request.getDornefenBookingRequest();

        if ((otaReq.getOTAAirBookRQ() != null) && (otaReq.getOTAAirBookRQ().getTravelerInfo() != null)) {

            // The containers are created first when missing, so the add at the end never
            // dereferences a null holder.
            if (otaReq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails() == null) {
                otaReq.getOTAAirBookRQ().getTravelerInfo().setSpecialReqDetails(new SpecialReqDetails());
            }

            if (otaReq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getRemarks() == null) {
                otaReq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().setRemarks(new Remarks());
            }

            logger.log(Level.FINER, "Adding Murray & Roberts/Bangy-specific DI entries to message");

            // Agency address appended to first DI
            String remark = "*A=D40";

            // Client code
            remark += " C=SS";

            // Cost center
            remark += " W=001";

            // Optional parts follow the fixed prefix in the order M, then O. With order number
            // 4711 and payer name Finance the value becomes "*A=D40 C=SS W=001 M=4711 O=Finance";
            // with neither it stays "*A=D40 C=SS W=001".
            if ((request.getBookingInstruction().getOrder() != null) && (request.getBookingInstruction().getOrder().getOrderNumber() != null)) {
                remark += " M=" + request.getBookingInstruction().getOrder().getOrderNumber();
            }

            if ((request.getBookingInstruction().getCostAllocation() != null) && (request.getBookingInstruction().getCostAllocation() instanceof CompanyCostAllocation)) {
                CompanyCostAllocation costAllocation = (CompanyCostAllocation) request.getBookingInstruction().getCostAllocation();
                // A null or empty payer name is skipped, so the remark never ends with a bare O=.
                if ((costAllocation.getPaymentResponsibility() != null) && (costAllocation.getPaymentResponsibility().getName() != null) && (!costAllocation.getPaymentResponsibility().getName().equals(""))) {
                    remark += " O=" + costAllocation.getPaymentResponsibility().getName();
                }
            }

            Remark remarkObject = new Remark();
            remarkObject.setValue(remark);
            // The remark goes after any existing remarks, and each call adds another entry, so
            // applying the action twice yields two copies.
            otaReq.getOTAAirBookRQ().getTravelerInfo().getSpecialReqDetails().getRemarks().getRemark().add(remarkObject);

        } else {
            logger.log(Level.WARNING, "Request message does not contain Traveller info, unable to enrich");
        }

        return otaReq;

    }

}
