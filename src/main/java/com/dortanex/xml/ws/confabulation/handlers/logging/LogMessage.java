package com.dortanex.xml.ws.confabulation.handlers.logging;

import com.dortanex.xml.utilities.NodeUtility;
import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.handlers.DirectionalHandler;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.ws.handler.LogicalMessageContext;

import org.w3c.dom.Document;

/**
 * Logs the payload at FINE (logger com.dortanex.xml.ws.confabulation.handlers.logging.LogMessage),
 * with its direction and optional label; faults are logged too. Never changes the message. Works
 * in the handler chains and on JAX-WS bindings alike.
 */
public class LogMessage extends DirectionalHandler {

	private final String label;

	public LogMessage(Direction direction) {
		this(direction, null);
	}

	public LogMessage(Direction direction, String label) {
		super(direction);
		this.label = label;
	}

	@Override
	public boolean handleMessage(LogicalMessageContext context) {
		return !LOGGER.isLoggable(Level.FINE) || super.handleMessage(context);
	}

	@Override
	public boolean handleFault(LogicalMessageContext context) {
		return handleMessage(context);
	}

	@Override
	protected Document process(Document message, boolean outbound) throws Exception {
		LOGGER.fine((outbound ? "Outbound" : "Inbound") + (label == null ? "" : " (" + label + ")") + " message: " + NodeUtility.toString(message));
		return null;
	}

	private static final Logger LOGGER = Logger.getLogger(LogMessage.class.getName());
}
