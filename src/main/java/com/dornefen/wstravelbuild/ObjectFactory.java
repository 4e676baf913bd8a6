/*
 * Registry that JAXB reads through the package's context path: it creates the wrapper elements and
 * declares the named elements that are not plain fields. Fulfillment is a global element, while
 * the four Air-scoped declarations let JAXB map the children of Air to JAXBElements in its mixed
 * content list.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/** JAXB registry of the package (context path "com.dornefen.wstravelbuild"). */
@XmlRegistry
public class ObjectFactory {
	private static final String NS = "http://dornefen.com/wsTravelBuild";

	public WmTravelBuild createWmTravelBuild() {
		return new WmTravelBuild();
	}

	public WmTravelBuildResponse createWmTravelBuildResponse() {
		return new WmTravelBuildResponse();
	}

	/** Fulfillment as inserted by the PNR update. */
	@XmlElementDecl(namespace = NS, name = "Fulfillment")
	public JAXBElement<Fulfillment> createFulfillment(Fulfillment value) {
		// A null scope makes this a global element, usable at any position.
		return new JAXBElement<>(new QName(NS, "Fulfillment"), Fulfillment.class, null, value);
	}

	@XmlElementDecl(namespace = NS, name = "DepartureAirport", scope = Air.class)
	public JAXBElement<DepartureAirport> createAirDepartureAirport(DepartureAirport value) {
		return new JAXBElement<>(new QName(NS, "DepartureAirport"), DepartureAirport.class, Air.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "ArrivalAirport", scope = Air.class)
	public JAXBElement<ArrivalAirport> createAirArrivalAirport(ArrivalAirport value) {
		return new JAXBElement<>(new QName(NS, "ArrivalAirport"), ArrivalAirport.class, Air.class, value);
	}

	@XmlElementDecl(namespace = NS, name = "MarketingAirline", scope = Air.class)
	public JAXBElement<MarketingAirline> createAirMarketingAirline(MarketingAirline value) {
		return new JAXBElement<>(new QName(NS, "MarketingAirline"), MarketingAirline.class, Air.class, value);
	}

	/**
	 * TPA_Extensions inside Air maps to TPAExtensionsRS, unlike the request-side TPAExtensions
	 * type.
	 */
	@XmlElementDecl(namespace = NS, name = "TPA_Extensions", scope = Air.class)
	public JAXBElement<TPAExtensionsRS> createAirTPAExtensions(TPAExtensionsRS value) {
		return new JAXBElement<>(new QName(NS, "TPA_Extensions"), TPAExtensionsRS.class, Air.class, value);
	}
}
