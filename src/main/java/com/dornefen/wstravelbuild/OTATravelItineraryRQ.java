/*
 * Top-level booking request made of three child elements, each set on its own; any part left null
 * is omitted from the XML. The getters let builders reach a part that is already attached and fill
 * in its nested data.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Booking request: POS, the air booking and the PNR/price extensions. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OTATravelItineraryRQ")
public class OTATravelItineraryRQ {
	@XmlElement(name = "POS")
	protected POS pos;
	@XmlElement(name = "OTA_AirBookRQ")
	protected OTAAirBookRQ otaAirBookRQ;
	@XmlElement(name = "TPA_Extensions")
	protected TPAExtensions tpaExtensions;

	public POS getPOS() { return pos; }
	public void setPOS(POS value) { this.pos = value; }
	public OTAAirBookRQ getOTAAirBookRQ() { return otaAirBookRQ; }
	public void setOTAAirBookRQ(OTAAirBookRQ value) { this.otaAirBookRQ = value; }
	public TPAExtensions getTPAExtensions() { return tpaExtensions; }
	public void setTPAExtensions(TPAExtensions value) { this.tpaExtensions = value; }
}
