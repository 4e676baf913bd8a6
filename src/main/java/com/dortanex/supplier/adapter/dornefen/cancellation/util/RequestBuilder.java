/*
 * Builds the supplier cancel request for one reservation: a commit-type cancel whose point-of-sale
 * block comes from the caller's credential, plus one unique ID carrying the reservation id.
 */
package com.dortanex.supplier.adapter.dornefen.cancellation.util;

import com.dortanex.supplier.adapter.dornefen.cancellation.pos.POSFactory;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dornefen.wspnrcancel.OTACancelRQ;
import com.dornefen.wspnrcancel.OTACancelRQCancelType;
import com.dornefen.wspnrcancel.UniqueID;

public class RequestBuilder {

	/***
	 * Create Cancellation Request
	 */
	public OTACancelRQ createCancelRequest(String resId, CredentialInfo credentialInfo){
		OTACancelRQ req = new OTACancelRQ();
		req.setCancelType(OTACancelRQCancelType.COMMIT);
		req.setPOS(POSFactory.buildPOS(credentialInfo.getCredential()));
		UniqueID uniqueID = new UniqueID();
		uniqueID.setID(resId);
		req.getUniqueID().add(uniqueID);
		return req;
	}
}
