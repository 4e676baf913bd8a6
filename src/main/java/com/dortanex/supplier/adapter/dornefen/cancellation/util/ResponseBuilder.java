/*
 * Maps a supplier cancel response onto the internal confirmation, keeping the booking from the
 * original instruction.
 */
package com.dortanex.supplier.adapter.dornefen.cancellation.util;

import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dornefen.wspnrcancel.OTACancelRS;

public class ResponseBuilder {

	
	public static CancellationConfirmation buildCancellationConfirmation(CancellationInstruction ca, OTACancelRS res) {
		CancellationConfirmation confirmation = new CancellationConfirmation();
		confirmation.setBooking(ca.getBooking());
		// The first unique ID becomes the supplier reference; if that list is empty, get(0) throws
		// IndexOutOfBoundsException.
		confirmation.setSupplierReference(res.getUniqueID().get(0).getID());
				
		return confirmation;
	}

}
