package com.dornefen.stub;

import com.dornefen.wspnrcancel.ArrayOfError;
import com.dornefen.wspnrcancel.Error;
import com.dornefen.wspnrcancel.OTACancelRQ;
import com.dornefen.wspnrcancel.OTACancelRS;
import com.dornefen.wspnrcancel.UniqueID;
import com.dornefen.wspnrcancel.WsPNRCancelSoap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.jws.WebService;

/**
 * Stands in for DorneFen's PNR cancel service wsPNRCancel (wmPNRCancel, OTA_CancelRQ/RS), published
 * with JAX-WS. It cancels the kept PNRs named by the UniqueIDs and answers Status "Cancelled" with
 * their UniqueIDs; an unknown or already cancelled PNR is answered with Errors only, and nothing
 * is cancelled.
 */
@WebService(serviceName = "wsPNRCancel", portName = "wsPNRCancelSoap", targetNamespace = "http://dornefen.com/wsPNRCancel",
		endpointInterface = "com.dornefen.wspnrcancel.WsPNRCancelSoap")
public class PNRCancelService implements WsPNRCancelSoap {

	private static final Logger LOGGER = Logger.getLogger(PNRCancelService.class.getName());

	private final Map<String, Pnr> pnrs;

	PNRCancelService(Map<String, Pnr> pnrs) {
		this.pnrs = pnrs;
	}

	public synchronized OTACancelRS wmPNRCancel(OTACancelRQ request) {
		OTACancelRS rs = new OTACancelRS();
		List<String> errors = new ArrayList<>();
		List<Pnr> found = new ArrayList<>();
		for (UniqueID id : request.getUniqueID()) {
			Pnr pnr = pnrs.get(id.getID());
			if (pnr == null) {
				errors.add("No PNR " + id.getID());
			} else if (pnr.isCancelled()) {
				errors.add("PNR " + id.getID() + " is already cancelled");
			} else {
				found.add(pnr);
			}
		}
		if (request.getUniqueID().isEmpty()) {
			errors.add("No PNR to cancel");
		}
		if (!errors.isEmpty()) {
			rs.setErrors(new ArrayOfError());
			for (String text : errors) {
				Error error = new Error();
				error.setValue(text);
				rs.getErrors().getError().add(error);
			}
			return rs;
		}
		for (Pnr pnr : found) {
			synchronized (pnr) {
				pnr.cancelled = true;
			}
			UniqueID id = new UniqueID();
			id.setID(pnr.getLocator());
			rs.getUniqueID().add(id);
			LOGGER.info("Cancelled PNR " + pnr.getLocator());
		}
		rs.setStatus("Cancelled");
		return rs;
	}
}
