package com.dortanex.transIT.tools.flights;

import java.util.ArrayList;
import java.util.List;

import com.dortanex.transit._2008a.Locator;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.flight.Flight;

/**
 * Classifies the journey formed by flights in travel order, from their from/to airports' IATA codes.
 */
public class AirRouteClassifier {

	/**
	 * <ul>
	 * <li>one flight, or a connected chain ending elsewhere than it started: {@code OneWay};</li>
	 * <li>a connected chain back to the origin retracing its way (JNB-CPT-JNB, JNB-DUR-CPT-DUR-JNB): {@code Return};</li>
	 * <li>a connected chain back to the origin by other points (JNB-CPT-DUR-JNB): {@code Circle};</li>
	 * <li>a chain with one gap, i.e. a flight not leaving from where the previous one arrived (JNB-CPT, DUR-JNB): {@code OpenJaw}.</li>
	 * </ul>
	 *
	 * @throws UnclassifiableRouteException for no flights, a flight without both airport codes, or more than one gap
	 */
	public AirRouteClassification classify(List<Flight> flights) throws UnclassifiableRouteException {
		if (flights == null || flights.isEmpty()) {
			throw new UnclassifiableRouteException("No flights to classify");
		}
		List<String> points = new ArrayList<String>();
		int gaps = 0;
		for (Flight flight : flights) {
			String from = iataCode(flight.getFrom(), flight);
			String to = iataCode(flight.getTo(), flight);
			if (points.isEmpty()) {
				points.add(from);
			} else if (!points.get(points.size() - 1).equals(from)) {
				gaps++;
				points.add(from);
			}
			points.add(to);
		}
		if (gaps == 1) {
			return AirRouteClassification.OpenJaw;
		}
		if (gaps > 1) {
			throw new UnclassifiableRouteException("Route has " + gaps + " gaps: " + points);
		}
		if (flights.size() == 1 || !points.get(0).equals(points.get(points.size() - 1))) {
			return AirRouteClassification.OneWay;
		}
		for (int i = 0, j = points.size() - 1; i < j; i++, j--) {
			if (!points.get(i).equals(points.get(j))) {
				return AirRouteClassification.Circle;
			}
		}
		return AirRouteClassification.Return;
	}

	private static String iataCode(Locator locator, Flight flight) throws UnclassifiableRouteException {
		if (!(locator instanceof Airport) || ((Airport) locator).getIataCode() == null) {
			throw new UnclassifiableRouteException("Flight " + flight.getNumber() + " lacks an airport IATA code");
		}
		return ((Airport) locator).getIataCode();
	}
}
