/*
 * Adds one end-rule entry, of rule type "RULA" and rule name "CWTSA", to the agency data of the
 * booking request carried by the enrichment request. It first creates the extension and
 * agency-data containers where they are missing. It then returns that same request object, changed
 * in place.
 */
package com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.actions;

import com.dortanex.supplier.adapter.dornefen.booking.enrichment.EnrichmentRequest;
import com.dortanex.supplier.adapter.dornefen.booking.enrichment.client_agent.EnrichmentAction;
import com.dornefen.wstravelbuild.AgencyData;
import com.dornefen.wstravelbuild.EndRules;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.TPAExtensions;

import java.util.logging.Logger;

public class M7Q_www_arcelormittal_com implements EnrichmentAction {

    private static final Logger logger = Logger.getLogger(M7Q_www_arcelormittal_com.class.getName());

    @Override
    public OTATravelItineraryRQ apply(final EnrichmentRequest request) {
        final OTATravelItineraryRQ otaReq = request.getDornefenBookingRequest();

        if (otaReq.getTPAExtensions() == null)
            otaReq.setTPAExtensions(new TPAExtensions());

        if (otaReq.getTPAExtensions().getAgencyData() == null)
            otaReq.getTPAExtensions().setAgencyData(new AgencyData());

        final EndRules endRules = new EndRules();
        endRules.setRuleType("RULA");
        endRules.setRuleName("CWTSA");
        // This appends rather than replaces, so applying the action twice to one request leaves
        // two identical end-rule entries in the list.
        otaReq.getTPAExtensions().getAgencyData().getEndRules().add(endRules);

        return otaReq;
    }

}
