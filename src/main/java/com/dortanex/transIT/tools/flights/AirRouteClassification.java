package com.dortanex.transIT.tools.flights;

/**
 * The shape of an air journey (see {@link AirRouteClassifier}).
 */
public enum AirRouteClassification {
	OneWay, Return, Circle, OpenJaw
}
