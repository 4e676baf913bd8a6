package com.dortanex.integration.suppliers.dornefen.booking.grouping;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for BookingGroupingScheme.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="BookingGroupingScheme">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SameFareSamePnr"/>
 *     &lt;enumeration value="DifferentFareSamePnr"/>
 *     &lt;enumeration value="DifferentPnr"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "BookingGroupingScheme", namespace = "http://dortanex.com/integration/suppliers/dornefen/booking/grouping")
@XmlEnum
public enum BookingGroupingScheme {

    /**
     * Traveller bookings in the same fare class are grouped together in the same PNR.
     * 
     */
    @XmlEnumValue("SameFareSamePnr")
    SAME_FARE_SAME_PNR("SameFareSamePnr"),
    /**
     * Fare and booking class is ignored to determine the grouping.
     * 
     */
    @XmlEnumValue("DifferentFareSamePnr")
    DIFFERENT_FARE_SAME_PNR("DifferentFareSamePnr"),
    /**
     * Pnr is generated for a booking for each traveller.
     * 
     */
    @XmlEnumValue("DifferentPnr")
    DIFFERENT_PNR("DifferentPnr");
    private final String value;

    BookingGroupingScheme(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the exact, case-sensitive schema literal, so "differentpnr" or the constant name
     * "DIFFERENT_PNR" is rejected.
     */
    public static BookingGroupingScheme fromValue(String v) {
        for (BookingGroupingScheme c : BookingGroupingScheme.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Reached for any unmatched input, including null, since equals never matches null. The
        // message is the rejected value.
        throw new IllegalArgumentException(v);
    }

}
