package com.dortanex.xml.ws.confabulation;

/**
 * The message direction(s) a handler acts in.
 */
public enum Direction {
	Inbound, Outbound, Both;

	public boolean includes(boolean outbound) {
		return this == Both || (this == Outbound) == outbound;
	}
}
