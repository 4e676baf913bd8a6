package com.dortanex.integration.suppliers.dornefen.booking.grouping;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the com.dortanex.integration.suppliers.dornefen.booking.grouping package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _BookingGroupingScheme_QNAME = new QName("http://dortanex.com/integration/suppliers/dornefen/booking/grouping", "bookingGroupingScheme");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.dortanex.integration.suppliers.dornefen.booking.grouping
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BookingGroupingScheme }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://dortanex.com/integration/suppliers/dornefen/booking/grouping", name = "bookingGroupingScheme")
    public JAXBElement<BookingGroupingScheme> createBookingGroupingScheme(BookingGroupingScheme value) {
        // A null scope marks this as a global element, so it can be a document root rather than
        // only appearing inside another type.
        return new JAXBElement<BookingGroupingScheme>(_BookingGroupingScheme_QNAME, BookingGroupingScheme.class, null, value);
    }
}
