package com.dortanex.transIT.tools.contact;

/**
 * No communication channel of the requested type exists.
 */
public class NoSuitableCommunicationChannelFound extends Exception {

	private static final long serialVersionUID = 1L;

	public NoSuitableCommunicationChannelFound(String message) {
		super(message);
	}
}
