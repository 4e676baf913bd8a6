package com.dortanex.xml.ws.confabulation.handlers;

import com.dortanex.xml.utilities.NodeUtility;
import com.dortanex.xml.ws.confabulation.Direction;

import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.ws.LogicalMessage;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.LogicalHandler;
import javax.xml.ws.handler.LogicalMessageContext;
import javax.xml.ws.handler.MessageContext;

import org.w3c.dom.Document;

/**
 * Base of the handlers: acts only on messages of its Direction (told by
 * MESSAGE_OUTBOUND_PROPERTY), on the payload as a DOM Document, and always lets the chain go on.
 * Faults pass untouched. Failures are thrown as WebServiceException.
 */
public abstract class DirectionalHandler implements LogicalHandler<LogicalMessageContext> {

	private final Direction direction;

	protected DirectionalHandler(Direction direction) {
		this.direction = direction;
	}

	/**
	 * Returns the document to pass on (the same one changed in place, or a new one), or null to
	 * leave the payload as it was.
	 */
	protected abstract Document process(Document message, boolean outbound) throws Exception;

	public boolean handleMessage(LogicalMessageContext context) {
		boolean outbound = Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY));
		LogicalMessage message = context.getMessage();
		Source payload;
		if (!direction.includes(outbound) || (payload = message.getPayload()) == null) {
			return true;
		}
		try {
			Document result = process(NodeUtility.toDocument(payload), outbound);
			if (result != null) {
				message.setPayload(new DOMSource(result));
			}
		} catch (WebServiceException e) {
			throw e;
		} catch (Exception e) {
			throw new WebServiceException(getClass().getSimpleName() + " failed: " + e, e);
		}
		return true;
	}

	public boolean handleFault(LogicalMessageContext context) {
		return true;
	}

	public void close(MessageContext context) {
	}
}
