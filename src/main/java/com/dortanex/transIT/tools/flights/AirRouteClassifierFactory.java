/*
 * Gives every caller the same AirRouteClassifier through one factory instance; the classifier
 * keeps no fields, so sharing it adds no state.
 */
package com.dortanex.transIT.tools.flights;

public class AirRouteClassifierFactory {

	private static final AirRouteClassifierFactory INSTANCE = new AirRouteClassifierFactory();
	private final AirRouteClassifier classifier = new AirRouteClassifier();

	public static AirRouteClassifierFactory getInstance() {
		return INSTANCE;
	}

	public AirRouteClassifier getAirRouteClassifier() {
		return classifier;
	}
}
