/*
 * Body of the Supplier cancel operation, carrying the cancellation instructions.
 */
package com.dortanex.transit._2008a.suppliers;

import com.dortanex.transit._2008a.cancellation.CancellationInstruction;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierCancellationRequest")
public class SupplierCancellationRequest {

	protected List<CancellationInstruction> cancellationInstruction;

	/**
	 * Returns the live list, creating it on the first call. Fill it through this getter, since the
	 * class has no setter; JAXB fills the field directly.
	 */
	public List<CancellationInstruction> getCancellationInstruction() {
		if (cancellationInstruction == null) {
			cancellationInstruction = new ArrayList<>();
		}
		return cancellationInstruction;
	}
}
