/*
 * Builds a dash-separated detail string from a traveller's birth date, gender, surname and first
 * name. It throws InsufficientInformation as soon as a required part is missing, checking birth
 * date, then gender, then name, then surname, then first name. For example, born 1 Jan 1980,
 * gender "Male", surname "Smith-Jones" and first name "john paul" give "----01JAN80-M--SMITH
 * JONES-JOHN-PAUL-H".
 */
package com.dortanex.supplier.adapter.dornefen.utilities;

import com.dortanex.transit._2008a.booking.servicesoap.InsufficientInformation;
import com.dortanex.transit._2008a.entities.Person;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SpecialDetailsBuilder {
	
	public static String buildSpecialDetails(Person traveller) throws InsufficientInformation{
		String specialDetails = "----";
		if(traveller.getBirthDate()!=null) {
			// Date of birth in the form ddMMMyy, e.g. 01JAN80
	        SimpleDateFormat dobSDF = new SimpleDateFormat("ddMMMyy", Locale.ENGLISH);
			specialDetails += dobSDF.format(traveller.getBirthDate().toGregorianCalendar().getTime());
			
			if(traveller.getGender()!=null && traveller.getGender().value()!=null && !traveller.getGender().value().equals("")) {
				specialDetails += "-";
				// Any non-empty gender value other than exactly "Male" is written as F.
				if(traveller.getGender().value().equals("Male")){
					specialDetails += "M";
				}
				else{
					specialDetails += "F";
				}
			}
			else{
				throw new InsufficientInformation("The traveller is missing a gender (Mandatory for this airport)." , new com.dortanex.transit._2008a.booking.service.InsufficientInformation());
			}
			
			if(traveller.getName()!=null){
				if(traveller.getName().getSurName()!=null && !traveller.getName().getSurName().equals("")) {
					specialDetails += "--";
					// Hyphens inside the surname become spaces, so they are not read as field
					// separators.
					String surname = traveller.getName().getSurName().replace("-", " ");
					specialDetails += surname;
				}else{
					throw new InsufficientInformation("The traveller is missing a surname (Mandatory for this airport)." , new com.dortanex.transit._2008a.booking.service.InsufficientInformation());
				}
				
				if(traveller.getName().getFirstName()!=null && !traveller.getName().getFirstName().equals("")) {
					specialDetails += "-";
					// Only the first two space-separated words are kept, and hyphens are replaced
					// only in the first one.
					String[] names = traveller.getName().getFirstName().split(" ");
					specialDetails += names[0].replace("-", " ");
					if(names.length > 1){
						specialDetails += "-";
						specialDetails += names[1];
					}
				}else{
					throw new InsufficientInformation("The traveller is missing a first name (Mandatory for this airport)." , new com.dortanex.transit._2008a.booking.service.InsufficientInformation());
				}
				
				// Upper-cases everything built so far, including the date's month abbreviation,
				// before the fixed "-H" suffix is appended.
				specialDetails = specialDetails.toUpperCase(Locale.ENGLISH);
				
				specialDetails += "-H";
			}else{
				throw new InsufficientInformation("The traveller is missing a name (Mandatory for this airport)." , new com.dortanex.transit._2008a.booking.service.InsufficientInformation());
			}
		}
		else{
			throw new InsufficientInformation("The traveller is missing a date of birth (Mandatory for this airport)." , new com.dortanex.transit._2008a.booking.service.InsufficientInformation());
		}
		return specialDetails;
	}

}
