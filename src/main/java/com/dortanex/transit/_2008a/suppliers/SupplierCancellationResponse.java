/*
 * Body answering cancel. Its list field is named result, so each entry is marshalled as a result
 * element.
 */
package com.dortanex.transit._2008a.suppliers;

import com.dortanex.transit._2008a.cancellation.CancellationResult;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SupplierCancellationResponse")
public class SupplierCancellationResponse {

	protected List<CancellationResult> result;

	/**
	 * Never null; a response without entries yields an empty list.
	 */
	public List<CancellationResult> getResult() {
		if (result == null) {
			result = new ArrayList<>();
		}
		return result;
	}
}
