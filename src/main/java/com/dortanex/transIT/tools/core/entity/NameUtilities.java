package com.dortanex.transIT.tools.core.entity;

import java.util.ArrayList;
import java.util.List;

import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.PersonName;

public class NameUtilities {

	/**
	 * Renders a person's name as "title first middle... surname", skipping missing parts; "" when
	 * the person has no name.
	 */
	public static String renderName(Person person) {
		PersonName name = person.getName();
		if (name == null) {
			return "";
		}
		List<String> parts = new ArrayList<String>();
		parts.add(name.getTitle());
		parts.add(name.getFirstName());
		parts.addAll(name.getMiddleName());
		parts.add(name.getSurName());
		parts.removeIf(p -> p == null || p.trim().isEmpty());
		parts.replaceAll(String::trim);
		return String.join(" ", parts);
	}
}
