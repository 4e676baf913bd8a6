package com.dortanex.transIT.tools.clock;

/**
 * Gives the clock all "now" readings go through.
 */
public class ClockFactory {

	private static final Clock CLOCK = new Clock();

	public static Clock getClock() {
		return CLOCK;
	}
}
