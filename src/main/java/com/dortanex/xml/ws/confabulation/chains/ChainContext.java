/*
 * Acts as both the LogicalMessageContext and the LogicalMessage for a list of LogicalHandlers run
 * without a JAX-WS runtime. run builds one instance, seeds the direction property and the payload,
 * then hands it to each handler in turn. Handlers read and replace the payload through the
 * getPayload and setPayload pairs, while properties live in the map itself. Whatever payload is
 * left at the end is turned back into a Document.
 */
package com.dortanex.xml.ws.confabulation.chains;

import com.dortanex.xml.utilities.NodeUtility;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.ws.LogicalMessage;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.LogicalHandler;
import javax.xml.ws.handler.LogicalMessageContext;

import org.w3c.dom.Document;

/**
 * The message context and message of one pass through a handler chain, without a JAX-WS runtime:
 * the payload is the whole document.
 */
class ChainContext extends HashMap<String, Object> implements LogicalMessageContext, LogicalMessage {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds only the scopes set explicitly; a property without one reports HANDLER.
	 */
	private final Map<String, Scope> scopes = new HashMap<String, Scope>();
	private Source payload;

	/**
	 * Runs the handlers as JAX-WS does: outbound in list order, inbound in reverse order, stopping
	 * when one returns false. Returns the resulting document.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	static Document run(List<LogicalHandler> chain, boolean outbound, Document message) throws TransformerException {
		ChainContext context = new ChainContext();
		context.put(MESSAGE_OUTBOUND_PROPERTY, outbound);
		context.payload = new DOMSource(message);
		for (int i = 0; i < chain.size(); i++) {
			// Example: with three handlers, outbound visits indices 0, 1, 2 and inbound visits 2,
			// 1, 0; a false return skips the rest, yet the current payload is still returned.
			if (!chain.get(outbound ? i : chain.size() - 1 - i).handleMessage(context)) {
				break;
			}
		}
		// Gives back the same Document when the payload is still a DOMSource over one, so edits
		// made in place survive.
		return NodeUtility.toDocument(context.payload);
	}

	public LogicalMessage getMessage() {
		return this;
	}

	public Source getPayload() {
		return payload;
	}

	public void setPayload(Source payload) {
		this.payload = payload;
	}

	public Object getPayload(JAXBContext context) {
		try {
			return context.createUnmarshaller().unmarshal(payload);
		} catch (JAXBException e) {
			throw new WebServiceException(e);
		}
	}

	public void setPayload(Object payload, JAXBContext context) {
		try {
			DOMResult result = new DOMResult();
			context.createMarshaller().marshal(payload, result);
			this.payload = new DOMSource(result.getNode());
		} catch (JAXBException e) {
			throw new WebServiceException(e);
		}
	}

	public void setScope(String name, Scope scope) {
		scopes.put(name, scope);
	}

	/**
	 * A name that is not in the map throws, even when setScope was called for it.
	 */
	public Scope getScope(String name) {
		if (!containsKey(name)) {
			throw new IllegalArgumentException("No property " + name);
		}
		return scopes.getOrDefault(name, Scope.HANDLER);
	}
}
