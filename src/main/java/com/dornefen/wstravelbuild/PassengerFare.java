/*
 * Reply element carrying the taxes of one passenger fare. getTaxes returns null when the reply had
 * no Taxes element.
 */
package com.dornefen.wstravelbuild;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PassengerFare")
public class PassengerFare {
	@XmlElement(name = "Taxes")
	protected TaxesRS taxes;

	public TaxesRS getTaxes() { return taxes; }
}
