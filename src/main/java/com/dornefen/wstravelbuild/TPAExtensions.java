/*
 * Extension block with three single-valued children and one repeated PriceData list. Which
 * children are filled depends on where the block is placed.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** Extensions of the POS (Provider) and of the request root (PNR, price and agency data). */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TPAExtensions")
public class TPAExtensions {
	@XmlElement(name = "Provider")
	protected Provider provider;
	@XmlElement(name = "PNRData")
	protected PNRData pnrData;
	@XmlElement(name = "PriceData")
	protected List<PriceData> priceData;
	@XmlElement(name = "AgencyData")
	protected AgencyData agencyData;

	/**
	 * Provider, PNR data and agency data stay null until set. Null children are omitted from the
	 * XML.
	 */
	public Provider getProvider() { return provider; }
	public void setProvider(Provider value) { this.provider = value; }
	public PNRData getPNRData() { return pnrData; }
	public void setPNRData(PNRData value) { this.pnrData = value; }
	/**
	 * Creates the list lazily, so each pricing instruction is added through the returned live
	 * list. Several PriceData elements are written in list order.
	 */
	public List<PriceData> getPriceData() {
		if (priceData == null) {
			priceData = new ArrayList<>();
		}
		return priceData;
	}
	public AgencyData getAgencyData() { return agencyData; }
	public void setAgencyData(AgencyData value) { this.agencyData = value; }
}
