package com.dornefen.stub;

import com.dortanex.xml.utilities.NodeUtility;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.transform.TransformerException;

import org.w3c.dom.Element;

/**
 * Stands in for DorneFen's PNR update service wsUpdate (wmUpdate, OTA_UpdateRQ answered with an
 * OTA_TravelItineraryRS), reached over plain HTTP. It supports what the adapter sends: a Position
 * whose Element inserts a Fulfillment into the PNR named by the UniqueID of Type 21; the
 * Fulfillment is kept on the PNR. The reply is empty on success and holds Errors for an unknown or
 * cancelled PNR or an update it does not support.
 */
final class PnrUpdateService {

	static final String NS = "http://dornefen.com/wsUpdate";
	private static final Logger LOGGER = Logger.getLogger(PnrUpdateService.class.getName());

	private PnrUpdateService() {
	}

	/** Answers a wmUpdate element with a wmUpdateResponse element. */
	static Element update(Element request, Map<String, Pnr> pnrs) throws TransformerException {
		Element response = Xml.root(NS, "wmUpdateResponse");
		Element rs = Xml.add(response, "OTA_TravelItineraryRS");
		Element id = Xml.first(request, "UniqueID");
		Pnr pnr = "21".equals(Xml.attr(id, "Type")) ? pnrs.get(Xml.attr(id, "ID")) : null;
		List<Element> changes = Xml.all(request, "Element");
		String error = pnr == null ? "No PNR " + Xml.attr(id, "ID") : pnr.isCancelled() ? "PNR " + pnr.getLocator() + " is cancelled" : null;
		for (Element change : changes) {
			if (error == null && (!"insert".equals(change.getAttribute("Operation")) || !"Fulfillment".equals(change.getAttribute("Child"))
					|| Xml.first(change, "Fulfillment") == null)) {
				error = "Unsupported update: " + change.getAttribute("Operation") + " " + change.getAttribute("Child");
			}
		}
		if (error == null && changes.isEmpty()) {
			error = "Nothing to update";
		}
		if (error != null) {
			Xml.addText(Xml.add(rs, "Errors"), "Error", error);
			return response;
		}
		for (Element change : changes) {
			String fulfillment = NodeUtility.toString(Xml.first(change, "Fulfillment"));
			synchronized (pnr) {
				pnr.fulfillment = fulfillment;
			}
		}
		LOGGER.info("Updated PNR " + pnr.getLocator() + " with a Fulfillment");
		return response;
	}
}
