/*
 * Collects, for one optimised booking instruction, one airline-and-company pair per distinct
 * airline among its flights, all tied to the order's company. Flights are picked out of the
 * service information by type, and airlines are told apart by their IATA industry identifier.
 */
package com.dortanex.supplier.adapter.dornefen.booking.util;

import com.dortanex.supplier.adapter.dornefen.booking.OptimisedBookingInstruction;
import com.dortanex.transIT.tools.identifiers.industry.IndustryIdentifierUtility;
import com.dortanex.transIT.tools.service.ServiceFilter;
import com.dortanex.transIT.tools.service.ServiceFilterFactory;
import com.dortanex.transit._2008a.flight.Flight;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Utility for grouping airlines and companies togther
 *
 */
public class GroupingUtility {

    /**
     * Get a list of unique {@link com.dortanex.supplier.adapter.dornefen.booking.util.AirlineCompanyGroup}s for the specified instruction
     *
     * @param obi The optimised booking instruction to build the groups for
     * @return A list of unique airline company groups
     */
    public static List<AirlineCompanyGroup> getAirlineCompanyGroups(OptimisedBookingInstruction obi) {
        List<AirlineCompanyGroup> groups = new ArrayList<AirlineCompanyGroup>();
        // getOrder() must be non-null. A missing company yields an empty list.
        if (obi.getOrder().getCompany() != null) {
            String companyUri = obi.getOrder().getCompany();
            Set<String> usedAirlines = new HashSet<String>();
            for (Flight flight : serviceFilter.filterByType(obi.getServiceInformation(), Flight.class)) {
                // Flights without a service provider are skipped.
                if (flight.getServiceProvider() != null) {
                    String iataCode = IndustryIdentifierUtility.getIndustryIdentifier("http://en.wikipedia.org/wiki/IATA_code", flight.getServiceProvider().getIndustryIdentifier());
                    // The first flight per code wins and list order follows flight order, so
                    // carriers X, Y, X give two groups, X then Y.
                    if (!usedAirlines.contains(iataCode)) {
                        AirlineCompanyGroup group = new AirlineCompanyGroup(flight.getServiceProvider(), companyUri);
                        groups.add(group);
                        usedAirlines.add(iataCode);
                    }
                }
            }
        }
        return groups;
    }

    /**
     * Shared filter obtained once from the factory when the class loads.
     */
    private static final ServiceFilter serviceFilter = ServiceFilterFactory.getInstance().getServiceFilter();

}
