/*
 * Converts a supplier itinerary fare, from either the wslowfare or the wslowfareplus types, into a
 * FixedCost priced in ZAR. Amounts arrive as a double plus a count of implied decimal places, and
 * each is scaled into a BigDecimal first. If the fare's tax list holds an entry coded totaltax in
 * any letter case, that single figure becomes the tax leg of a hand-built gross/net/tax cost tree.
 * Otherwise every other tax entry is gathered by code and handed, with the country codes, to
 * IATACostBuilder.buildCost.
 */
package com.dortanex.supplier.adapter.dornefen.availability.util;

import com.dortanex.transIT.tools.payment.cost.builder.iata.IATACostBuilder;
import com.dortanex.transIT.tools.payment.cost.builder.iata.UnsupportedTaxCodesException;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dornefen.wslowfare.ItinTotalFare;
import com.dornefen.wslowfare.Tax;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Utility for converting dornefen cost components to internal cost component formats.
 */
public class CostComponentUtility {

    /**
     * Matched with equalsIgnoreCase, so TotalTax or TOTALTAX also select the aggregate path and
     * are kept out of the component map.
     */
    private static final String TOTAL_TAX = "totaltax";

    /**
     * Builds a <code>FixedCost</code> structure.
     * @param itinTotalFare is the dorneFen format representation of the <code>ItinTotalFare</code> structure.
     * @param countryCodes are the country codes used when building the tax components
     * @return returns the generated <code>FixedCost</code> structure.
     */
    public static FixedCost createCostComponent(ItinTotalFare itinTotalFare, Set<String> countryCodes) throws UnsupportedTaxCodesException {
        BigDecimal totalFare = createScaledBigDecimal(itinTotalFare.getTotalFare().getAmount(), itinTotalFare.getTotalFare().getDecimalPlaces());
        BigDecimal baseFare = createScaledBigDecimal(itinTotalFare.getBaseFare().getAmount(), itinTotalFare.getBaseFare().getDecimalPlaces());
        // A totaltax entry takes precedence: when one is present, the individual tax entries and
        // countryCodes are not used at all.
        BigDecimal totalTax = lookupTotalTax(itinTotalFare);
        if (totalTax != null) {
            return createFixedCostWithTotalTax("ZAR", totalFare, baseFare, totalTax);
        }
        // Only reached when no totaltax entry exists; an UnsupportedTaxCodesException from the
        // builder propagates to the caller.
        return createFixedCostWithTaxComponents("ZAR", countryCodes, totalFare, baseFare, lookupTaxComponents(itinTotalFare));
    }
    
    /**
     * Follows the same steps as the overload above, for the wslowfareplus fare and tax types.
     */
    public static FixedCost createCostComponent(com.dornefen.wslowfareplus.ItinTotalFare itinTotalFare, Set<String> countryCodes) throws UnsupportedTaxCodesException {
        BigDecimal totalFare = createScaledBigDecimal(itinTotalFare.getTotalFare().getAmount(), itinTotalFare.getTotalFare().getDecimalPlaces());
        BigDecimal baseFare = createScaledBigDecimal(itinTotalFare.getBaseFare().getAmount(), itinTotalFare.getBaseFare().getDecimalPlaces());
        
        BigDecimal totalTax = lookupTotalTax(itinTotalFare);
        if (totalTax != null) {
            return createFixedCostWithTotalTax("ZAR", totalFare, baseFare, totalTax);
        }
        
        return createFixedCostWithTaxComponents("ZAR", countryCodes, totalFare, baseFare, lookupTaxComponents(itinTotalFare));
    }
    
    private static FixedCost createFixedCostWithTaxComponents(String isoCurrencyCode, Set<String> countryCodes, BigDecimal totalFare, BigDecimal baseFare, Map<String, BigDecimal> taxComponents) throws UnsupportedTaxCodesException {
        FixedCost fixedCost = new FixedCost();
        // The first argument is "ZA" on every call. The component map is passed as built, so an
        // empty tax list gives an empty map.
        fixedCost.setCost(IATACostBuilder.buildCost("ZA", countryCodes, isoCurrencyCode, totalFare, baseFare, taxComponents));
        return fixedCost;
    }

    private static FixedCost createFixedCostWithTotalTax(String isoCurrencyCode, BigDecimal totalFare, BigDecimal baseFare, BigDecimal totalTax) {
        // Builds a two-level tree: the total fare is the root cost, and the base fare and the
        // total tax are added under it as its two components, in that order.
        Cost total = new Cost();
        total.setCurrency(isoCurrencyCode);
        total.setAmount(totalFare);
        total.setCostComponentType("http://en.wikipedia.org/wiki/Gross_(economics)");
        
        Cost base = new Cost();
        base.setCurrency(isoCurrencyCode);
        base.setAmount(baseFare);
        base.setCostComponentType("http://en.wikipedia.org/wiki/Net_(economics)");
        total.getComponent().add(base);
        
        Cost tax = new Cost();
        tax.setCurrency(isoCurrencyCode);
        tax.setAmount(totalTax);
        tax.setCostComponentType("http://en.wikipedia.org/wiki/Airport_tax");
        total.getComponent().add(tax);
        
        FixedCost fixedCost = new FixedCost();
        fixedCost.setCost(total);
        return fixedCost;
    }

    /**
     * Returns a <code>Map</code> of component codes to component amounts from the specified itinerary fare.
     */
    private static Map<String, BigDecimal> lookupTaxComponents(ItinTotalFare itinTotalFare) {
        Map<String, BigDecimal> taxComponents = new HashMap<String, BigDecimal>();

        // getTaxes() must return non-null, or this loop throws NullPointerException.
        for (Tax tax : itinTotalFare.getTaxes().getTax()) {
            if (!TOTAL_TAX.equalsIgnoreCase(tax.getTaxCode())) {
                // If two entries share a code, the later one overwrites the earlier in the map;
                // codes are kept in their original case.
                taxComponents.put(tax.getTaxCode(), createScaledBigDecimal(tax.getAmount(), tax.getDecimalPlaces()));
            }
        }

        return taxComponents;
    }

    private static BigDecimal lookupTotalTax(ItinTotalFare itinTotalFare) {
        for (Tax tax : itinTotalFare.getTaxes().getTax()) {
            // The first totaltax entry found is returned and any later ones are ignored. For
            // example, an amount of 15000 with 2 decimal places gives 150.00.
            if (TOTAL_TAX.equalsIgnoreCase(tax.getTaxCode())) {
                return createScaledBigDecimal(tax.getAmount(), tax.getDecimalPlaces());
            }
        }
        // Null means there is no aggregate tax, which sends the caller down the per-code component
        // path.
        return null;
    }
    
    private static Map<String, BigDecimal> lookupTaxComponents(com.dornefen.wslowfareplus.ItinTotalFare itinTotalFare) {
        Map<String, BigDecimal> taxComponents = new HashMap<String, BigDecimal>();
        for (com.dornefen.wslowfareplus.Tax tax : itinTotalFare.getTaxes().getTax()) {
            if (!TOTAL_TAX.equalsIgnoreCase(tax.getTaxCode())) {
                taxComponents.put(tax.getTaxCode(), createScaledBigDecimal(tax.getAmount(), tax.getDecimalPlaces()));
            }
        }
        return taxComponents;
    }

    private static BigDecimal lookupTotalTax(com.dornefen.wslowfareplus.ItinTotalFare itinTotalFare) {
        for (com.dornefen.wslowfareplus.Tax tax : itinTotalFare.getTaxes().getTax()) {
            if (TOTAL_TAX.equalsIgnoreCase(tax.getTaxCode())) {
                return createScaledBigDecimal(tax.getAmount(), tax.getDecimalPlaces());
            }
        }
        return null;
    }
    /**
     * Shifts the decimal point left by decimalPlaces: 12345 with 2 gives 123.45. Null, zero or
     * negative places leave the amount unscaled. A fractional amount is taken as its decimal form
     * (1234.56 stays 1234.56, not the double's binary value), a whole one as is; a null amount
     * throws NullPointerException on unboxing.
     */
    private static BigDecimal createScaledBigDecimal(Double amount, Integer decimalPlaces) {
        // Whole values use new BigDecimal, so 12345.0 becomes 12345 with scale 0 and
        // movePointLeft(2) yields 123.45. BigDecimal.valueOf would give 12345.0 and end as
        // 123.450.
        BigDecimal base = amount % 1 == 0 ? new BigDecimal(amount) : BigDecimal.valueOf(amount);
        if (decimalPlaces != null && decimalPlaces > 0) {
            return base.movePointLeft(decimalPlaces);
        } else {
            return base;
        }
    }

}
