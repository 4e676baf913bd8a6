package com.dortanex.transIT.tools.core.entity;

import com.dortanex.transit._2008a.Entity;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.flight.Flight;

/**
 * Counts the people taking part in a flight (its participants that are Persons).
 */
public class EntityCounter {

	/**
	 * @return the number of people, infants included
	 */
	public int countNumberOfPeople(Flight flight) {
		int count = 0;
		for (Entity e : flight.getParticipant()) {
			if (e instanceof Person) {
				count++;
			}
		}
		return count;
	}

	/**
	 * A person without an age group counts as an adult.
	 */
	public int countNumberOfPeopleByAgeGroup(Flight flight, AgeGroup ageGroup) {
		int count = 0;
		for (Entity e : flight.getParticipant()) {
			if (e instanceof Person) {
				AgeGroup group = ((Person) e).getAgeGroup();
				if ((group == null ? AgeGroup.ADULT : group) == ageGroup) {
					count++;
				}
			}
		}
		return count;
	}
}
